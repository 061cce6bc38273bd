package app.belrato.game;

import com.badlogic.gdx.Gdx;

/**
 * Screen-derived sizes, every UI text in English and Hindi, and money formatting. All static. The
 * sizes are taken once, when the class loads (first touched from MainGame.create(), after
 * Gdx.graphics exists): the screen is a 16 x 9 grid of unit x unitHeight cells, laid out for
 * 1280x720. Hindi strings are stored in visual order (i-matra before its consonant), because libGDX
 * does no Indic shaping.
 */
public class Layout {

    public static float screenWidth, screenHeight, width, height;
    /** One grid column (screenWidth / 16); unit and unitWidth are the same value. */
    public static float unit, unitWidth;
    /** One grid row (screenHeight / 9). */
    public static float unitHeight;
    /** Height of the bottom betting bar: one row. */
    public static float barHeight;
    /** Rectangle centred on screen whose corners hold the four bot seats: 11 x 5 cells. */
    public static float tableWidth, tableHeight, buttonWidth, buttonHeight, panelHeight;
    /** The human's cards sit seatGap / 4 above the table's lower edge. */
    public static float seatGap, topMargin;
    public static float cardWidth, cardHeight, chipWidth;
    /** Bots' face-down cards during play. */
    public static float hiddenCardWidth, hiddenCardHeight;
    /** The timer ring is timerBarSize * 1.6 wide, the size of a seat avatar. */
    public static float timerBarSize;
    /** Font pixel size is dpi / 160 * size (Assets.load); scales with the screen height. */
    public static float dpi;
    /** Glyphs of every game font: libGDX's default set, the rupee sign, the bullet, Devanagari. */
    public static String fontCharacters;

    public static String playLimitLabel, playNoLimitLabel, languageLabel, buttonLabel, continueLabel, leaveTableLabel;
    public static String packLabel, chaalLabel, sideShowLabel, seeLabel, acceptLabel, denyLabel;
    public static String doubleText, chaalText, sideShowText, showText, seenText, blindText;
    public static String bootTitle, maxBetTitle, potTitle, noLimitText, potLimitReachedText, titleText;
    public static String getMoreChipsTitle, outOfChipsTitle, notEnoughChipsTitle, subtitleText, rewardText;
    public static String dailyBonusTitle, todayText, dayText, closeText;
    public static String levelLabel, tableLabel, profitLabel, lossLabel, winsLabel;
    public static String infoTitle, introText, introSubText;
    public static String firstHandText, secondHandText, thirdHandText, fourthHandText, fifthHandText, sixthHandText;
    public static String handsFooterText;
    public static String firstNoteText, secondNoteText, thirdNoteText, fourthNoteText, fifthNoteText, sixthNoteText, seventhNoteText;

    private static boolean hindi;

    // Robot.action values and their display texts, index for index
    private static final String[] ACTIONS = {"Pack", "Chaal", "Double", "SideShow", "Show", "Lost", "SS Lost", "Won", "Denied", "Error"};
    private static final String[] ACTIONS_EN = {"Pack", "Chaal", "Double", "Side Show", "Show", "Lost", "SS Lost", "Won", "Denied", "Error"};
    private static final String[] ACTIONS_HI = {"\u092a\u0948\u0915", "\u091a\u093e\u0932", "\u0921\u092c\u0932", "\u0938\u093e\u0907\u0921 \u0936\u094b", "\u0936\u094b", "\u0939\u093e\u0930\u0947", "\u0938\u093e\u0907\u0921 \u0936\u094b \u0939\u093e\u0930\u0947", "\u091c\u0940\u0924\u0947", "\u092e\u0928\u093e \u093f\u0915\u092f\u093e", "\u0917\u0932\u0924\u0940"};

    static {
        screenWidth = Gdx.graphics != null ? Gdx.graphics.getWidth() : 0;
        screenHeight = Gdx.graphics != null ? Gdx.graphics.getHeight() : 0;
        width = screenWidth;
        height = screenHeight;
        unit = unitWidth = screenWidth / 16f;
        unitHeight = screenHeight / 9f;
        barHeight = unitHeight;
        tableWidth = buttonWidth = unit * 11f;
        tableHeight = buttonHeight = panelHeight = unitHeight * 5f;
        seatGap = topMargin = unitHeight * 2f;
        // cards keep their shape on any aspect ratio: sized from the smaller cell side
        float cell = Math.min(unit, unitHeight);
        cardWidth = chipWidth = cell * 1.1f;
        cardHeight = cell * 1.5f;
        hiddenCardWidth = cardWidth * 0.6f;
        hiddenCardHeight = cardHeight * 0.6f;
        timerBarSize = unit;
        // fontSmall (size 8) is 3.75% of the screen height: 27 px at 720
        dpi = screenHeight * 0.75f;

        // libGDX's FreeTypeFontGenerator.DEFAULT_CHARS, then the rupee sign, the bullet and Devanagari
        StringBuilder chars = new StringBuilder("\u0000ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890\"!`?'.,;:()[]{}<>|/@\\^$\u20ac-%+=#_&~*");
        for (char c = 0x7f; c <= 0xff; c++) chars.append(c);
        chars.append('\u20b9').append('\u25cf');
        for (char c = 0x0900; c <= 0x0965; c++) {
            if (c != 0x0950 && (c < 0x0958 || c > 0x095f)) chars.append(c);
        }
        fontCharacters = chars.toString();

        applyLanguage("English");
    }

    /** Same as applyLanguage. */
    public static void setLanguage(String language) {
        applyLanguage(language);
    }

    /** Loads every text for "Hindi"; any other value gives English. */
    public static void applyLanguage(String language) {
        boolean hi = hindi = "Hindi".equals(language);
        playLimitLabel = hi ? "\u093f\u0932\u093f\u092e\u091f \u0916\u0947\u0932\u0947\u0902" : "Play Limit";
        playNoLimitLabel = hi ? "\u0928\u094b \u093f\u0932\u093f\u092e\u091f \u0916\u0947\u0932\u0947\u0902" : "Play No Limit";
        languageLabel = hi ? "\u092d\u093e\u0937\u093e" : "Language";
        buttonLabel = "";
        continueLabel = hi ? "\u091c\u093e\u0930\u0940 \u0930\u0916\u0947\u0902" : "Continue";
        leaveTableLabel = hi ? "\u091f\u0947\u092c\u0932 \u091b\u094b\u0921\u093c\u0947\u0902" : "Leave Table";
        packLabel = hi ? "\u092a\u0948\u0915" : "Pack";
        chaalLabel = hi ? "\u091a\u093e\u0932" : "Chaal";
        sideShowLabel = hi ? "\u0938\u093e\u0907\u0921 \u0936\u094b" : "Side Show";
        seeLabel = hi ? "\u0926\u0947\u0916\u0947\u0902" : "See";
        acceptLabel = hi ? "\u092e\u0902\u091c\u093c\u0942\u0930" : "Accept";
        denyLabel = hi ? "\u092e\u0928\u093e" : "Deny";
        doubleText = hi ? "\u0921\u092c\u0932" : "Double";
        chaalText = hi ? "\u091a\u093e\u0932" : "Chaal";
        sideShowText = hi ? "\u0938\u093e\u0907\u0921 \u0936\u094b" : "Side Show";
        showText = hi ? "\u0936\u094b" : "Show";
        seenText = hi ? "\u0926\u0947\u0916\u0947" : "Seen";
        blindText = hi ? "\u093f\u092c\u0928\u093e \u0926\u0947\u0916\u0947" : "Blind";
        bootTitle = hi ? "\u092c\u0942\u091f" : "Boot";
        maxBetTitle = hi ? "\u0905\u093f\u0927\u0915\u0924\u092e \u091a\u093e\u0932" : "Max Bet";
        potTitle = hi ? "\u092a\u0949\u091f \u093f\u0932\u093f\u092e\u091f" : "Pot Limit";
        noLimitText = hi ? "\u0928\u094b \u093f\u0932\u093f\u092e\u091f" : "No Limit";
        potLimitReachedText = hi ? "\u092a\u0949\u091f \u093f\u0932\u093f\u092e\u091f \u092a\u0942\u0930\u0940 \u0939\u0941\u0908!" : "Pot limit reached!";
        titleText = hi ? "\u0924\u0940\u0928 \u092a\u0924\u094d\u0924\u0940" : "Teen Patti";
        getMoreChipsTitle = hi ? "\u0914\u0930 \u092a\u0948\u0938\u0947 \u092a\u093e\u090f\u0901" : "Get more chips";
        outOfChipsTitle = hi ? "\u092a\u0948\u0938\u0947 \u0928\u0939\u0940\u0902 \u092c\u091a\u0947!" : "Out of chips!";
        notEnoughChipsTitle = hi ? "\u092a\u0948\u0938\u0947 \u0915\u092e \u0939\u0948\u0902" : "Not enough chips";
        subtitleText = hi ? "\u0935\u0940\u093f\u0921\u092f\u094b \u0926\u0947\u0916\u0947\u0902, \u092a\u0948\u0938\u0947 \u092a\u093e\u090f\u0901" : "Watch a video for free chips";
        rewardText = hi ? "\u0935\u0940\u093f\u0921\u092f\u094b \u0926\u0947\u0916\u0947\u0902" : "Watch Video";
        dailyBonusTitle = hi ? "\u0930\u094b\u091c\u093c \u0915\u093e \u092c\u094b\u0928\u0938" : "Daily Bonus";
        todayText = hi ? "\u0906\u091c" : "Today";
        dayText = hi ? "\u093f\u0926\u0928" : "Day";
        closeText = hi ? "\u0920\u0940\u0915 \u0939\u0948" : "OK";
        levelLabel = hi ? "\u0932\u0947\u0935\u0932" : "Level";
        tableLabel = hi ? "\u091f\u0947\u092c\u0932" : "Table";
        profitLabel = hi ? "\u092e\u0941\u0928\u093e\u092b\u093c\u093e" : "Profit";
        lossLabel = hi ? "\u0918\u093e\u091f\u093e" : "Loss";
        winsLabel = hi ? "\u091c\u0940\u0924" : "Wins";

        // Rules panel (InfoPanel). Its labels do not wrap, so lines are broken by hand.
        infoTitle = hi ? "\u0915\u0948\u0938\u0947 \u0916\u0947\u0932\u0947\u0902" : "How to Play";
        introText = hi ? "\u0938\u092c \u092c\u0942\u091f \u0926\u0947\u0924\u0947 \u0939\u0948\u0902 \u0914\u0930 3 \u092a\u0924\u094d\u0924\u0947 \u092a\u093e\u0924\u0947 \u0939\u0948\u0902\u0964\n\u0905\u092a\u0928\u0940 \u092c\u093e\u0930\u0940 \u092a\u0930 \u091a\u093e\u0932 \u091a\u0932\u0947\u0902 \u092f\u093e \u092a\u0948\u0915 \u0915\u0930\u0947\u0902\u0964"
                : "Everyone pays the boot and gets 3\ncards. On your turn: Chaal or Pack.";
        introSubText = hi ? "\u0906\u093f\u0916\u0930\u0940 \u092c\u091a\u093e \u093f\u0916\u0932\u093e\u0921\u093c\u0940 \u092f\u093e \u0936\u094b \u092e\u0947\u0902 \u0938\u092c\u0938\u0947\n\u090a\u0901\u091a\u093e \u0939\u093e\u0925 \u092a\u0949\u091f \u091c\u0940\u0924\u0924\u093e \u0939\u0948\u0964"
                : "The last player left, or the best\nhand at the show, wins the pot.";
        firstHandText = hi ? "1. \u091f\u094d\u0930\u0947\u0932: \u0924\u0940\u0928 \u090f\u0915 \u091c\u0948\u0938\u0947 \u092a\u0924\u094d\u0924\u0947" : "1. Trail: three of a kind";
        secondHandText = hi ? "2. \u092a\u094d\u092f\u094b\u0930 \u0938\u0940\u0915\u094d\u0935\u0947\u0902\u0938: \u090f\u0915 \u0930\u0902\u0917 \u092e\u0947\u0902 \u0932\u0917\u093e\u0924\u093e\u0930" : "2. Pure sequence: a run in one suit";
        thirdHandText = hi ? "3. \u0938\u0940\u0915\u094d\u0935\u0947\u0902\u0938: \u0932\u0917\u093e\u0924\u093e\u0930, \u0930\u0902\u0917 \u0905\u0932\u0917" : "3. Sequence: a run, mixed suits";
        fourthHandText = hi ? "4. \u0915\u0932\u0930: \u0924\u0940\u0928\u094b\u0902 \u090f\u0915 \u0930\u0902\u0917 \u0915\u0947" : "4. Colour: three of one suit";
        fifthHandText = hi ? "5. \u092a\u0947\u092f\u0930: \u0926\u094b \u090f\u0915 \u091c\u0948\u0938\u0947 \u092a\u0924\u094d\u0924\u0947" : "5. Pair: two of a kind";
        sixthHandText = hi ? "6. \u0939\u093e\u0908 \u0915\u093e\u0930\u094d\u0921: \u0907\u0928\u092e\u0947\u0902 \u0938\u0947 \u0915\u0941\u091b \u0928\u0939\u0940\u0902" : "6. High card: none of the above";
        handsFooterText = hi ? "A-K-Q \u0938\u092c\u0938\u0947 \u090a\u0901\u091a\u093e \u0915\u094d\u0930\u092e, \u093f\u092b\u0930 A-2-3\u0964\n\u092c\u0930\u093e\u092c\u0930\u0940 \u092a\u0930: \u0939\u0941\u0915\u0941\u092e, \u092a\u093e\u0928, \u0908\u0902\u091f, \u093f\u091a\u0921\u093c\u0940\u0964"
                : "A-K-Q is the top run, A-2-3 next.\nTies go by suit: spades, hearts,\ndiamonds, clubs.";
        firstNoteText = hi ? "\u093f\u092c\u0928\u093e \u0926\u0947\u0916\u0947: \u091a\u093e\u0932 \u0906\u0927\u0940 \u0932\u0917\u0924\u0940 \u0939\u0948\u0964\n\u0926\u0947\u0916\u0928\u0947 \u0915\u0947 \u092c\u093e\u0926: \u092a\u0942\u0930\u0940 \u091a\u093e\u0932\u0964"
                : "Blind: Chaal costs half the stake.\nSeen: Chaal costs the full stake.";
        secondNoteText = hi ? "\u0921\u092c\u0932 (+) \u0938\u0947 \u0906\u0917\u0947 \u0938\u092c\u0915\u0940 \u091a\u093e\u0932\n\u0926\u0941\u0917\u0941\u0928\u0940 \u0939\u094b \u091c\u093e\u0924\u0940 \u0939\u0948\u0964"
                : "Double (+) doubles the stake for\neveryone after you.";
        thirdNoteText = hi ? "\u0938\u093e\u0907\u0921 \u0936\u094b: \u0906\u092a \u0914\u0930 \u093f\u092a\u091b\u0932\u093e \u093f\u0916\u0932\u093e\u0921\u093c\u0940, \u0926\u094b\u0928\u094b\u0902 \u0928\u0947\n\u092a\u0924\u094d\u0924\u0947 \u0926\u0947\u0916\u0947 \u0939\u094b\u0902 \u0924\u094b \u093f\u092e\u0932\u093e\u0928 \u092e\u093e\u0901\u0917\u0947\u0902\u0964\n\u0915\u092e \u0935\u093e\u0932\u093e \u0939\u093e\u0925 \u092a\u0948\u0915 \u0939\u094b\u0924\u093e \u0939\u0948\u0964"
                : "Side Show: if you and the previous\nplayer have both seen, ask to\ncompare. The lower hand packs.";
        fourthNoteText = hi ? "\u0936\u094b: \u0926\u094b \u093f\u0916\u0932\u093e\u0921\u093c\u0940 \u092c\u091a\u0947\u0902 \u0924\u094b \u0926\u094b\u0928\u094b\u0902 \u0939\u093e\u0925\n\u0916\u0941\u0932\u0924\u0947 \u0939\u0948\u0902, \u092c\u0947\u0939\u0924\u0930 \u0939\u093e\u0925 \u091c\u0940\u0924\u0924\u093e \u0939\u0948\u0964"
                : "Show: with two players left, both\nhands are shown. Better hand wins.";
        fifthNoteText = hi ? "\u093f\u0932\u093f\u092e\u091f \u091f\u0947\u092c\u0932 \u092a\u0930 4 \u0930\u093e\u0909\u0902\u0921 \u0915\u0947 \u092c\u093e\u0926\n\u093f\u092c\u0928\u093e \u0926\u0947\u0916\u0947 \u093f\u0916\u0932\u093e\u0921\u093c\u0940 \u092a\u0924\u094d\u0924\u0947 \u0926\u0947\u0916\u0924\u0947 \u0939\u0948\u0902\u0964"
                : "On a limit table, after 4 rounds\nblind players must see their cards.";
        sixthNoteText = hi ? "\u093f\u0932\u093f\u092e\u091f \u091f\u0947\u092c\u0932: \u091a\u093e\u0932 \u0905\u093f\u0927\u0915\u0924\u092e \u091a\u093e\u0932 \u0924\u0915\u0964\n\u092a\u0949\u091f \u093f\u0932\u093f\u092e\u091f \u092a\u093e\u0930 \u0939\u094b\u0928\u0947 \u092a\u0930 \u0938\u092c \u0939\u093e\u0925 \u0916\u0941\u0932\u0924\u0947 \u0939\u0948\u0902\u0964"
                : "Limit table: the stake stops at the\nmax bet. Past the pot limit, all\nhands are shown.";
        seventhNoteText = hi ? "\u0939\u0930 \u092c\u093e\u0930\u0940 \u0915\u0947 \u093f\u0932\u090f 30 \u0938\u0947\u0915\u0902\u0921\u0964 \u0938\u092e\u092f \u092a\u0942\u0930\u093e\n\u0939\u094b\u0928\u0947 \u092a\u0930 \u093f\u0916\u0932\u093e\u0921\u093c\u0940 \u092a\u0948\u0915 \u0939\u094b \u091c\u093e\u0924\u093e \u0939\u0948\u0964"
                : "30 seconds per turn. When time runs\nout, the player packs.";
    }

    /** Display text of a seat's last action (Robot.title) in the current language. */
    public static String translate(String title) {
        if (title == null) return "";
        for (int i = 0; i < ACTIONS.length; i++) {
            if (ACTIONS[i].equals(title)) return hindi ? ACTIONS_HI[i] : ACTIONS_EN[i];
        }
        return title;
    }

    /** Amount without the rupee sign, in Indian digit groups: 1,23,45,678. */
    public static String formatAmount(long amount) {
        String digits = Long.toString(Math.abs(amount));
        StringBuilder out = new StringBuilder(amount < 0 ? "-" : "");
        for (int i = 0, n = digits.length(); i < n; i++) {
            int left = n - i;
            if (i > 0 && left >= 3 && (left - 3) % 2 == 0) out.append(',');
            out.append(digits.charAt(i));
        }
        return out.toString();
    }

    public static String formatMoney(long amount) {
        return formatAmount(amount);
    }

    public static String formatCoins(int amount) {
        return formatAmount(amount);
    }
}

/*
 * Builds and runs a modal help panel on its own scene2d stage, laid over the game screen, with a
 * scrollable column of text labels and six example card rows. show stores the screen and game
 * state, builds every actor from scratch, swaps in a new Stage and routes all input to it. While
 * it is open the caller drives drawing through refreshStage. closePanel, reached from the close
 * button or the back key, hands input back to the game screen and, during a round, puts the game
 * back on its current phase. All state lives in static fields, so there is only ever one panel,
 * and show must run before either of the other two methods.
 */
package app.ui.panel;

import app.belrato.game.TextureCache;
import app.belrato.game.GameAssets;
import app.belrato.game.GameHudScreen;
import app.belrato.game.Layout;
import app.game.hud.PokerGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

/** Modal panel with a scrollable list of texts and example card hands. */
public class InfoPanel {
    /**
     * Panel geometry in screen units, computed once when the class is initialised from the Layout
     * sizes; later changes to Layout.screenWidth or screenHeight do not move the panel. With a
     * 1600 by 900 screen, height is 900/9*8 = 800, width is 1600/16*8 = 800, x is 1600/16*4 = 400
     * and y is 900/12 = 75. Every other position in show is an offset from these four values.
     */
    public static float panelHeight = Layout.screenHeight / 9f * 8f;
    public static float panelWidth = Layout.screenWidth / 16f * 8f;
    public static float panelX = Layout.screenWidth / 16f * 4;
    public static float panelY = Layout.screenHeight / 12f;
    /**
     * Both are set by show and read by closePanel, which dereferences them without a check, so
     * closePanel before the first show fails.
     */
    static PokerGame playerData;
    static GameHudScreen game;
    static Label titleLabel;
    static Label.LabelStyle titleStyle;
    /**
     * Replaced on every show call; the stage holds the actors, and these fields only keep the
     * latest references.
     */
    static Table contentTable;
    static ScrollPane window;
    /**
     * Read outside this class to learn whether the panel is showing; it goes false in closePanel
     * and true at the end of show.
     */
    public static boolean isOpen = false;
    /**
     * Built in show, then acted and drawn by refreshStage. closePanel does not dispose it; the
     * next show call does.
     */
    static Stage stage;

    /**
     * Ends the panel's input capture; the stage and its actors stay alive until the next show call
     * disposes them.
     */
    public static void closePanel () {
        isOpen = false;
        // Only while the round is starting, running or ending, nextPhase is set equal to the
        // current phase and the timers are reset. In any other phase, closing the panel leaves the
        // phase fields and timers untouched.
        if (playerData.isEndRound() || playerData.isRunningRound() || playerData.isStartRound()) { playerData.nextPhase = playerData.phase; playerData.resetTimers(); }
        // This passes game to the same Gdx.input.setInputProcessor call that show uses with the
        // panel's stage; keep the two calls paired.
        Gdx.input.setInputProcessor(game);
    }

    /**
     * Advances actor actions with the frame's delta time, then renders. It needs show to have
     * created the stage first, and calling it again after closePanel keeps drawing the old panel.
     */
    static public void refreshStage () {
        stage.act();
        stage.draw();
    }

    /**
     * Each call rebuilds the whole panel, so text or layout changes show up the next time it
     * opens. It stores g and pd for closePanel, builds the background, title, close button and
     * scroll content, then replaces and wires up the stage.
     */
    static public void show (GameHudScreen g, PokerGame pd) {
        game = g;
        playerData = pd;
        // The table is the scroll pane's only child; everything added to it below scrolls
        // together, while background, title and close button stay fixed on the stage.
        contentTable = new Table();
        window = new ScrollPane(contentTable);
        // The first argument turns off horizontal scrolling and the second leaves vertical
        // scrolling on, so long content can only move up and down.
        window.setScrollingDisabled(true, false);
        // The viewport sits inside the background, in eighths of the panel. With an 800 by 800
        // panel at (400, 75), x = 400 + 100*0.3 = 430, y = 75 + 100*0.2 + 20 = 115, width =
        // 100*7.4 = 740 and height = 100*6.5 = 650, leaving the top eighth free for the title.
        window.setBounds(panelX + panelWidth / 8f * 0.3f, panelY + panelHeight / 8f * 0.2f + 20, panelWidth / 8f * 7.4f,
            panelHeight / 8f * 6.5f);

        // The background covers exactly the panel rectangle, and it is added to the stage first so
        // it draws beneath everything else.
        Actor background = new Image(new NinePatchDrawable(new NinePatch(TextureCache.load("images/ui/bg_small.png"))));
        background.setPosition(panelX, panelY);
        background.setWidth(panelWidth);
        background.setHeight(panelHeight);

        Actor closeButton = new ImageButton(new TextureRegionDrawable(TextureCache.load("images/ui/btn_close.png")));
        // Offsets from the top-right corner: with the example panel the button's lower-left corner
        // is at (1126, 795), 74 in from the right edge and 80 down from the top.
        closeButton.setPosition(panelX + panelWidth - 74f, panelY + panelHeight - 80f);

        // A click runs the same closePanel as the back key, so the two ways of closing behave
        // alike.
        closeButton.addListener(new ClickListener() {
            @Override public void clicked (InputEvent event, float x, float y) {
                closePanel();
            }
        });

        // The title gets the same nine-patch image as the panel background behind its text, with
        // the small font.
        titleStyle = new Label.LabelStyle();
        titleStyle.background = new NinePatchDrawable(new NinePatch(TextureCache.load("images/ui/bg_small.png")));
        titleStyle.font = GameAssets.fontSmall;

        titleLabel = new Label(Layout.infoTitle, titleStyle);
        titleLabel.setAlignment(Align.center);
        // The title spans the middle four eighths of the panel width and the top eighth of its
        // height: with the example panel it sits at (600, 775) and is 400 by 100.
        titleLabel.setPosition(panelX + panelWidth / 8f * 2f, panelY + panelHeight / 8f * 7f);
        titleLabel.setSize(panelWidth / 8f * 4f, panelHeight / 8f);

        // Cards are positioned relative to their own group, not the stage. Each best row holds two
        // fanned triples: x = 0, w/3 and 2w/3, then w + w/3, w + 2w/3 and 2w. With w = 90 that
        // gives 0, 30, 60, 120, 150 and 180, so the gap between the triples is twice the step
        // inside one. Cards added later draw over earlier ones in the same group.
        Actor h1_a = new Image(GameAssets.heartAce);
        h1_a.setPosition(0, 0);
        h1_a.setSize(Layout.cardWidth, Layout.cardHeight);

        Actor c1_a = new Image(GameAssets.clubAce);
        c1_a.setPosition(Layout.cardWidth / 3, 0);
        c1_a.setSize(Layout.cardWidth, Layout.cardHeight);

        Actor d1_a = new Image(GameAssets.diamondAce);
        d1_a.setPosition(Layout.cardWidth / 3 * 2, 0);
        d1_a.setSize(Layout.cardWidth, Layout.cardHeight);

        Actor h1_k = new Image(GameAssets.heartKing);
        // The second triple starts at cardWidth plus a third rather than at cardWidth, and this
        // step sets the gap between the two triples.
        h1_k.setPosition(Layout.cardWidth + Layout.cardWidth / 3, 0);
        h1_k.setSize(Layout.cardWidth, Layout.cardHeight);

        Actor c1_k = new Image(GameAssets.clubKing);
        c1_k.setPosition(Layout.cardWidth + Layout.cardWidth / 3 + Layout.cardWidth / 3, 0);
        c1_k.setSize(Layout.cardWidth, Layout.cardHeight);

        Actor d1_k = new Image(GameAssets.diamondKing);
        d1_k.setPosition(Layout.cardWidth + Layout.cardWidth / 3 + Layout.cardWidth / 3 * 2, 0);
        d1_k.setSize(Layout.cardWidth, Layout.cardHeight);

        // Lowest examples reuse the first triple's offsets 0, w/3 and 2w/3 inside their own group,
        // which is why they can share x values with the best rows without overlapping them.
        Actor h1_2 = new Image(GameAssets.heart2);
        h1_2.setPosition(0, 0);
        h1_2.setSize(Layout.cardWidth, Layout.cardHeight);

        Actor c1_2 = new Image(GameAssets.club2);
        c1_2.setPosition(Layout.cardWidth / 3, 0);
        c1_2.setSize(Layout.cardWidth, Layout.cardHeight);

        Actor d1_2 = new Image(GameAssets.diamond2);
        d1_2.setPosition(Layout.cardWidth / 3 * 2, 0);
        d1_2.setSize(Layout.cardWidth, Layout.cardHeight);

        // The second through sixth hands repeat the same offset pattern card for card, so a
        // spacing change has to be made in every block to keep the rows aligned.
        Actor h2_a = new Image(GameAssets.heartAce);
        h2_a.setPosition(0, 0);
        h2_a.setSize(Layout.cardWidth, Layout.cardHeight);

        Actor h2_k = new Image(GameAssets.heartKing);
        h2_k.setPosition(Layout.cardWidth / 3, 0);
        h2_k.setSize(Layout.cardWidth, Layout.cardHeight);

        Actor h2_q = new Image(GameAssets.heartQueen);
        h2_q.setPosition(Layout.cardWidth / 3 * 2, 0);
        h2_q.setSize(Layout.cardWidth, Layout.cardHeight);

        Actor s2_a = new Image(GameAssets.spadeAce);
        s2_a.setPosition(Layout.cardWidth + Layout.cardWidth / 3, 0);
        s2_a.setSize(Layout.cardWidth, Layout.cardHeight);

        Actor s2_2 = new Image(GameAssets.spade2);
        s2_2.setPosition(Layout.cardWidth + Layout.cardWidth / 3 + Layout.cardWidth / 3, 0);
        s2_2.setSize(Layout.cardWidth, Layout.cardHeight);

        Actor s2_3 = new Image(GameAssets.spade3);
        s2_3.setPosition(Layout.cardWidth + Layout.cardWidth / 3 + Layout.cardWidth / 3 * 2, 0);
        s2_3.setSize(Layout.cardWidth, Layout.cardHeight);

        Actor d2_2 = new Image(GameAssets.diamond2);
        d2_2.setPosition(0, 0);
        d2_2.setSize(Layout.cardWidth, Layout.cardHeight);

        Actor d2_3 = new Image(GameAssets.diamond3);
        d2_3.setPosition(Layout.cardWidth / 3, 0);
        d2_3.setSize(Layout.cardWidth, Layout.cardHeight);

        Actor d2_4 = new Image(GameAssets.diamond4);
        d2_4.setPosition(Layout.cardWidth / 3 * 2, 0);
        d2_4.setSize(Layout.cardWidth, Layout.cardHeight);

        Actor h3_a = new Image(GameAssets.heartAce);
        h3_a.setPosition(0, 0);
        h3_a.setSize(Layout.cardWidth, Layout.cardHeight);

        Actor s3_k = new Image(GameAssets.spadeKing);
        s3_k.setPosition(Layout.cardWidth / 3, 0);
        s3_k.setSize(Layout.cardWidth, Layout.cardHeight);

        Actor d3_q = new Image(GameAssets.diamondQueen);
        d3_q.setPosition(Layout.cardWidth / 3 * 2, 0);
        d3_q.setSize(Layout.cardWidth, Layout.cardHeight);

        Actor d3_a = new Image(GameAssets.diamondAce);
        d3_a.setPosition(Layout.cardWidth + Layout.cardWidth / 3, 0);
        d3_a.setSize(Layout.cardWidth, Layout.cardHeight);

        Actor s3_2 = new Image(GameAssets.spade2);
        s3_2.setPosition(Layout.cardWidth + Layout.cardWidth / 3 + Layout.cardWidth / 3, 0);
        s3_2.setSize(Layout.cardWidth, Layout.cardHeight);

        Actor h3_3 = new Image(GameAssets.heart3);
        h3_3.setPosition(Layout.cardWidth + Layout.cardWidth / 3 + Layout.cardWidth / 3 * 2, 0);
        h3_3.setSize(Layout.cardWidth, Layout.cardHeight);

        Actor h3_2 = new Image(GameAssets.heart2);
        h3_2.setPosition(0, 0);
        h3_2.setSize(Layout.cardWidth, Layout.cardHeight);

        Actor s3_3 = new Image(GameAssets.spade3);
        s3_3.setPosition(Layout.cardWidth / 3, 0);
        s3_3.setSize(Layout.cardWidth, Layout.cardHeight);

        Actor d3_4 = new Image(GameAssets.diamond4);
        d3_4.setPosition(Layout.cardWidth / 3 * 2, 0);
        d3_4.setSize(Layout.cardWidth, Layout.cardHeight);

        Actor h4_a = new Image(GameAssets.heartAce);
        h4_a.setPosition(0, 0);
        h4_a.setSize(Layout.cardWidth, Layout.cardHeight);

        Actor h4_k = new Image(GameAssets.heartKing);
        h4_k.setPosition(Layout.cardWidth / 3, 0);
        h4_k.setSize(Layout.cardWidth, Layout.cardHeight);

        Actor h4_j = new Image(GameAssets.heartJack);
        h4_j.setPosition(Layout.cardWidth / 3 * 2, 0);
        h4_j.setSize(Layout.cardWidth, Layout.cardHeight);

        Actor c4_a = new Image(GameAssets.clubAce);
        c4_a.setPosition(Layout.cardWidth + Layout.cardWidth / 3, 0);
        c4_a.setSize(Layout.cardWidth, Layout.cardHeight);

        Actor c4_k = new Image(GameAssets.clubKing);
        c4_k.setPosition(Layout.cardWidth + Layout.cardWidth / 3 + Layout.cardWidth / 3, 0);
        c4_k.setSize(Layout.cardWidth, Layout.cardHeight);

        Actor c4_10 = new Image(GameAssets.club10);
        c4_10.setPosition(Layout.cardWidth + Layout.cardWidth / 3 + Layout.cardWidth / 3 * 2, 0);
        c4_10.setSize(Layout.cardWidth, Layout.cardHeight);

        Actor d4_2 = new Image(GameAssets.diamond2);
        d4_2.setPosition(0, 0);
        d4_2.setSize(Layout.cardWidth, Layout.cardHeight);

        Actor d4_3 = new Image(GameAssets.diamond3);
        d4_3.setPosition(Layout.cardWidth / 3, 0);
        d4_3.setSize(Layout.cardWidth, Layout.cardHeight);

        Actor d4_5 = new Image(GameAssets.diamond5);
        d4_5.setPosition(Layout.cardWidth / 3 * 2, 0);
        d4_5.setSize(Layout.cardWidth, Layout.cardHeight);

        Actor h5_a = new Image(GameAssets.heartAce);
        h5_a.setPosition(0, 0);
        h5_a.setSize(Layout.cardWidth, Layout.cardHeight);

        Actor c5_a = new Image(GameAssets.clubAce);
        c5_a.setPosition(Layout.cardWidth / 3, 0);
        c5_a.setSize(Layout.cardWidth, Layout.cardHeight);

        Actor d5_k = new Image(GameAssets.diamondKing);
        d5_k.setPosition(Layout.cardWidth / 3 * 2, 0);
        d5_k.setSize(Layout.cardWidth, Layout.cardHeight);

        Actor h5_k = new Image(GameAssets.heartKing);
        h5_k.setPosition(Layout.cardWidth + Layout.cardWidth / 3, 0);
        h5_k.setSize(Layout.cardWidth, Layout.cardHeight);

        Actor c5_k = new Image(GameAssets.clubKing);
        c5_k.setPosition(Layout.cardWidth + Layout.cardWidth / 3 + Layout.cardWidth / 3, 0);
        c5_k.setSize(Layout.cardWidth, Layout.cardHeight);

        Actor d5_j = new Image(GameAssets.diamondJack);
        d5_j.setPosition(Layout.cardWidth + Layout.cardWidth / 3 + Layout.cardWidth / 3 * 2, 0);
        d5_j.setSize(Layout.cardWidth, Layout.cardHeight);

        Actor h5_2 = new Image(GameAssets.heart2);
        h5_2.setPosition(0, 0);
        h5_2.setSize(Layout.cardWidth, Layout.cardHeight);

        Actor c5_2 = new Image(GameAssets.club2);
        c5_2.setPosition(Layout.cardWidth / 3, 0);
        c5_2.setSize(Layout.cardWidth, Layout.cardHeight);

        Actor d5_3 = new Image(GameAssets.diamond3);
        d5_3.setPosition(Layout.cardWidth / 3 * 2, 0);
        d5_3.setSize(Layout.cardWidth, Layout.cardHeight);

        Actor h6_a = new Image(GameAssets.heartAce);
        h6_a.setPosition(0, 0);
        h6_a.setSize(Layout.cardWidth, Layout.cardHeight);

        Actor c6_k = new Image(GameAssets.clubKing);
        c6_k.setPosition(Layout.cardWidth / 3, 0);
        c6_k.setSize(Layout.cardWidth, Layout.cardHeight);

        Actor d6_j = new Image(GameAssets.diamondJack);
        d6_j.setPosition(Layout.cardWidth / 3 * 2, 0);
        d6_j.setSize(Layout.cardWidth, Layout.cardHeight);

        Actor h6_a2 = new Image(GameAssets.heartAce);
        h6_a2.setPosition(Layout.cardWidth + Layout.cardWidth / 3, 0);
        h6_a2.setSize(Layout.cardWidth, Layout.cardHeight);

        Actor c6_k2 = new Image(GameAssets.clubKing);
        c6_k2.setPosition(Layout.cardWidth + Layout.cardWidth / 3 + Layout.cardWidth / 3, 0);
        c6_k2.setSize(Layout.cardWidth, Layout.cardHeight);

        Actor d6_10 = new Image(GameAssets.diamond10);
        d6_10.setPosition(Layout.cardWidth + Layout.cardWidth / 3 + Layout.cardWidth / 3 * 2, 0);
        d6_10.setSize(Layout.cardWidth, Layout.cardHeight);

        Actor h6_2 = new Image(GameAssets.heart2);
        h6_2.setPosition(0, 0);
        h6_2.setSize(Layout.cardWidth, Layout.cardHeight);

        Actor c6_3 = new Image(GameAssets.club3);
        c6_3.setPosition(Layout.cardWidth / 3, 0);
        c6_3.setSize(Layout.cardWidth, Layout.cardHeight);

        Actor d6_5 = new Image(GameAssets.diamond5);
        d6_5.setPosition(Layout.cardWidth / 3 * 2, 0);
        d6_5.setSize(Layout.cardWidth, Layout.cardHeight);

        // Each hand pairs a six-card group of its two best examples with a three-card group of its
        // lowest. The x offsets set above, not the order of the addActor calls, decide where each
        // card sits.
        Group firstHandBest = new WidgetGroup();
        firstHandBest.addActor(h1_a);
        firstHandBest.addActor(c1_a);
        firstHandBest.addActor(d1_a);
        firstHandBest.addActor(h1_k);
        firstHandBest.addActor(c1_k);
        firstHandBest.addActor(d1_k);
        // Every lowest group holds three cards, matching the three offsets above, so it fits the
        // single card width its table cell gives it.
        Group firstHandLowest = new WidgetGroup();
        firstHandLowest.addActor(h1_2);
        firstHandLowest.addActor(c1_2);
        firstHandLowest.addActor(d1_2);

        Group secondHandBest = new WidgetGroup();
        secondHandBest.addActor(h2_a);
        secondHandBest.addActor(h2_k);
        secondHandBest.addActor(h2_q);
        secondHandBest.addActor(s2_a);
        secondHandBest.addActor(s2_2);
        secondHandBest.addActor(s2_3);
        Group secondHandLowest = new WidgetGroup();
        secondHandLowest.addActor(d2_2);
        secondHandLowest.addActor(d2_3);
        secondHandLowest.addActor(d2_4);

        Group thirdHandBest = new WidgetGroup();
        thirdHandBest.addActor(h3_a);
        thirdHandBest.addActor(s3_k);
        thirdHandBest.addActor(d3_q);
        thirdHandBest.addActor(d3_a);
        thirdHandBest.addActor(s3_2);
        thirdHandBest.addActor(h3_3);
        Group thirdHandLowest = new WidgetGroup();
        thirdHandLowest.addActor(h3_2);
        thirdHandLowest.addActor(s3_3);
        thirdHandLowest.addActor(d3_4);

        Group fourthHandBest = new WidgetGroup();
        fourthHandBest.addActor(h4_a);
        fourthHandBest.addActor(h4_k);
        fourthHandBest.addActor(h4_j);
        fourthHandBest.addActor(c4_a);
        fourthHandBest.addActor(c4_k);
        fourthHandBest.addActor(c4_10);
        Group fourthHandLowest = new WidgetGroup();
        fourthHandLowest.addActor(d4_2);
        fourthHandLowest.addActor(d4_3);
        fourthHandLowest.addActor(d4_5);

        Group fifthHandBest = new WidgetGroup();
        fifthHandBest.addActor(h5_a);
        fifthHandBest.addActor(c5_a);
        fifthHandBest.addActor(d5_k);
        fifthHandBest.addActor(h5_k);
        fifthHandBest.addActor(c5_k);
        fifthHandBest.addActor(d5_j);
        Group fifthHandLowest = new WidgetGroup();
        fifthHandLowest.addActor(h5_2);
        fifthHandLowest.addActor(c5_2);
        fifthHandLowest.addActor(d5_3);

        Group sixthHandBest = new WidgetGroup();
        sixthHandBest.addActor(h6_a);
        sixthHandBest.addActor(c6_k);
        sixthHandBest.addActor(d6_j);
        sixthHandBest.addActor(h6_a2);
        sixthHandBest.addActor(c6_k2);
        sixthHandBest.addActor(d6_10);
        Group sixthHandLowest = new WidgetGroup();
        sixthHandLowest.addActor(h6_2);
        sixthHandLowest.addActor(c6_3);
        sixthHandLowest.addActor(d6_5);

        // handStyle and textStyle share fontTiny and differ only in fontColor, which only handStyle
        // sets. The hand headings and hand rows use handStyle, while the intro and note texts use
        // textStyle.
        Label.LabelStyle handStyle = new Label.LabelStyle();
        handStyle.font = GameAssets.fontTiny;
        handStyle.fontColor = Color.ORANGE;
        Label.LabelStyle textStyle = new Label.LabelStyle();
        textStyle.font = GameAssets.fontTiny;
        // Content is added top to bottom in the order of these add calls, with row() between rows,
        // so moving a block of calls moves that block in the list.
        contentTable.add(new Label(Layout.introText, textStyle)).width(window.getWidth()).padLeft(panelWidth / 16f).colspan(6);
        contentTable.row();
        contentTable.add(new Label(Layout.introSubText, textStyle)).width(window.getWidth()).padLeft(panelWidth / 16f).colspan(6);
        contentTable.row();
        contentTable.add(new Label(Layout.firstHandText, handStyle)).width(window.getWidth()).padLeft(panelWidth / 16f).colspan(6);
        contentTable.row();
        // The best group's cell is two card widths wide and one card high, with a third of a card
        // of right padding before the next cell; scene2d sizes the group to the cell, but the
        // cards keep the positions set on them.
        contentTable.add(firstHandBest).width(Layout.cardWidth * 2).height(Layout.cardHeight).padRight(Layout.cardWidth / 3).padLeft(panelWidth / 16f);
        // The empty label and the two bullet labels fill the middle cells between the best and
        // lowest groups in each hand row.
        contentTable.add(new Label("", handStyle));
        contentTable.add(new Label("●", handStyle));
        contentTable.add(new Label("●", handStyle));
        // Only one card width is reserved for the three-card lowest group, and the wider fan of
        // cards is drawn past it.
        contentTable.add(firstHandLowest).width(Layout.cardWidth).height(Layout.cardHeight).padLeft(panelWidth / 16f);
        contentTable.row();
        contentTable.add(new Label(Layout.secondHandText, handStyle)).width(window.getWidth()).padLeft(panelWidth / 16f).colspan(6);
        contentTable.row();
        contentTable.add(secondHandBest).width(Layout.cardWidth * 2).height(Layout.cardHeight).padRight(Layout.cardWidth / 3).padLeft(panelWidth / 16f);
        contentTable.add(new Label("", handStyle));
        contentTable.add(new Label("●", handStyle));
        contentTable.add(new Label("●", handStyle));
        contentTable.add(secondHandLowest).width(Layout.cardWidth).height(Layout.cardHeight).padLeft(panelWidth / 16f);
        contentTable.row();
        contentTable.add(new Label(Layout.thirdHandText, handStyle)).width(window.getWidth()).padLeft(panelWidth / 16f).colspan(6);
        contentTable.row();
        contentTable.add(thirdHandBest).width(Layout.cardWidth * 2).height(Layout.cardHeight).padRight(Layout.cardWidth / 3).padLeft(panelWidth / 16f);
        contentTable.add(new Label("", handStyle));
        contentTable.add(new Label("●", handStyle));
        contentTable.add(new Label("●", handStyle));
        contentTable.add(thirdHandLowest).width(Layout.cardWidth).height(Layout.cardHeight).padLeft(panelWidth / 16f);
        contentTable.row();
        contentTable.add(new Label(Layout.fourthHandText, handStyle)).width(window.getWidth()).padLeft(panelWidth / 16f).colspan(6);
        contentTable.row();
        contentTable.add(fourthHandBest).width(Layout.cardWidth * 2).height(Layout.cardHeight).padRight(Layout.cardWidth / 3).padLeft(panelWidth / 16f);
        contentTable.add(new Label("", handStyle));
        contentTable.add(new Label("●", handStyle));
        contentTable.add(new Label("●", handStyle));
        contentTable.add(fourthHandLowest).width(Layout.cardWidth).height(Layout.cardHeight).padLeft(panelWidth / 16f);
        contentTable.row();
        contentTable.add(new Label(Layout.fifthHandText, handStyle)).width(window.getWidth()).padLeft(panelWidth / 16f).colspan(6);
        contentTable.row();
        contentTable.add(fifthHandBest).width(Layout.cardWidth * 2).height(Layout.cardHeight).padRight(Layout.cardWidth / 3).padLeft(panelWidth / 16f);
        contentTable.add(new Label("", handStyle));
        contentTable.add(new Label("●", handStyle));
        contentTable.add(new Label("●", handStyle));
        contentTable.add(fifthHandLowest).width(Layout.cardWidth).height(Layout.cardHeight).padLeft(panelWidth / 16f);
        contentTable.row();
        contentTable.add(new Label(Layout.sixthHandText, handStyle)).width(window.getWidth()).padLeft(panelWidth / 16f).colspan(6);
        contentTable.row();
        contentTable.add(sixthHandBest).width(Layout.cardWidth * 2).height(Layout.cardHeight).padRight(Layout.cardWidth / 3).padLeft(panelWidth / 16f);
        contentTable.add(new Label("", handStyle));
        contentTable.add(new Label("●", handStyle));
        contentTable.add(new Label("●", handStyle));
        contentTable.add(sixthHandLowest).width(Layout.cardWidth).height(Layout.cardHeight).padLeft(panelWidth / 16f);
        contentTable.row();
        // The footer follows the hand rows and uses the orange hand style rather than the plain
        // text style.
        contentTable.add(new Label(Layout.handsFooterText, handStyle)).width(window.getWidth()).padLeft(panelWidth / 16f).colspan(6);
        contentTable.row();
        // The seven note labels use textStyle, so they draw with the font's default colour.
        contentTable.add(new Label(Layout.firstNoteText, textStyle)).width(window.getWidth()).padLeft(panelWidth / 16f).colspan(6);
        contentTable.row();
        contentTable.add(new Label(Layout.secondNoteText, textStyle)).width(window.getWidth()).padLeft(panelWidth / 16f).colspan(6);
        contentTable.row();
        contentTable.add(new Label(Layout.thirdNoteText, textStyle)).width(window.getWidth()).padLeft(panelWidth / 16f).colspan(6);
        contentTable.row();
        contentTable.add(new Label(Layout.fourthNoteText, textStyle)).width(window.getWidth()).padLeft(panelWidth / 16f).colspan(6);
        contentTable.row();
        contentTable.add(new Label(Layout.fifthNoteText, textStyle)).width(window.getWidth()).padLeft(panelWidth / 16f).colspan(6);
        contentTable.row();
        contentTable.add(new Label(Layout.sixthNoteText, textStyle)).width(window.getWidth()).padLeft(panelWidth / 16f).colspan(6);
        contentTable.row();
        // No row() follows the last add, and none is needed because nothing is added after it.
        contentTable.add(new Label(Layout.seventhNoteText, textStyle)).width(window.getWidth()).padLeft(panelWidth / 16f).colspan(6);

        // The previous panel's stage is released before a new one replaces it.
        if (stage != null) stage.dispose();
        // The anonymous subclass only overrides keyDown, so every other input event goes through
        // the normal Stage handling.
        stage = new Stage() {
            @Override public boolean keyDown (int keycode) {
                // The back key closes the panel, and then the event still goes on to
                // super.keyDown, whose result is returned.
                if (keycode == Input.Keys.BACK) closePanel();
                return super.keyDown(keycode);
            }
        };
        // Actors draw in the order added and are hit-tested in reverse, so the close button added
        // last draws on top and receives clicks first, even where it overlaps the title or the
        // scroll pane.
        stage.addActor(background);
        stage.addActor(titleLabel);
        stage.addActor(window);
        stage.addActor(closeButton);

        // From here on only this stage gets input; the game screen gets it back only through
        // closePanel.
        Gdx.input.setInputProcessor(stage);
        // Catching the back key keeps Android from handling it by default, so it reaches the
        // stage's keyDown override.
        Gdx.input.setCatchBackKey(true);

        // isOpen turns true only after the stage is built and handed to
        // Gdx.input.setInputProcessor.
        isOpen = true;
    }
}

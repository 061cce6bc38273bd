/*
 * Keeps the game's shared images, sounds and fonts in static fields so any screen can read them
 * without passing references around. loadAssets must run once the Assets manager has finished
 * loading. It pulls each atlas, sound and font out of that manager. It then derives card and
 * hand-kind regions, a skin, the winner animation and a shuffled list of player entries from them.
 * Until loadAssets runs, every field is null. dispose releases the atlases, the skin and seven of
 * the sounds, so nothing should be drawn or played from those afterwards.
 */
package app.belrato.game;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class GameAssets {
	/**
	 * Filled by loadAssets with maps made by createPlayer, each holding a "Number" and a "Name".
	 * Each call builds a new list and shuffles it, so its order differs between runs.
	 */
	public static ArrayList<HashMap<String, String>> players;

	public static TextureAtlas uiAtlas;

	public static TextureAtlas cardAtlas;

	public static TextureAtlas avatarAtlas;

	public static TextureAtlas cardTypeAtlas;

	public static TextureAtlas winnerAnimAtlas;


	/**
	 * Built in loadAssets from the frames of winnerAnimAtlas. It plays in a ping-pong loop, so it
	 * rises through the frames and falls back again instead of jumping to the first frame.
	 */
	public static Animation<TextureRegion> winnerAnimation;

	public static TextureRegion desktopBackground;

	public static TextureRegion lobbyBackground;

	public static TextureRegion dealerImage;

	public static Sound yourTurnSound;

	public static Sound riseSound;

	public static Sound packSound;

	public static Sound cardDealSound;

	public static Sound seenSound;

	public static Sound timerTickSound;

	public static Sound gameOverSound;

	public static Sound rewardSound;

	public static Sound buttonClickSound;

	public static TextureRegion maskBackground;


	public static BitmapFont fontTiny;

	public static BitmapFont fontSmall;

	public static BitmapFont fontRegular;

	public static BitmapFont fontBold;

	public static BitmapFont fontLarge;

	public static TextureRegion winTypeImage;

	public static TextureRegion trailImage;

	public static TextureRegion pureSequenceImage;

	public static TextureRegion sequenceImage;

	public static TextureRegion colourImage;

	public static TextureRegion pairImage;

	public static TextureRegion highCardsImage;


	/**
	 * The 52 card face fields below are looked up in cardAtlas by suit letter plus rank, e.g.
	 * "S10" for the ten of spades and "SQ" for its queen. A name absent from the atlas leaves its
	 * field null, since findRegion returns null for unknown names.
	 */
	public static TextureRegion spadeAce;

	public static TextureRegion spade2;

	public static TextureRegion spade3;

	public static TextureRegion spade4;

	public static TextureRegion spade5;

	public static TextureRegion spade6;

	public static TextureRegion spade7;

	public static TextureRegion spade8;

	public static TextureRegion spade9;

	public static TextureRegion spade10;

	public static TextureRegion spadeJack;

	public static TextureRegion spadeQueen;

	public static TextureRegion spadeKing;


	public static TextureRegion clubAce;

	public static TextureRegion club2;

	public static TextureRegion club3;

	public static TextureRegion club4;

	public static TextureRegion club5;

	public static TextureRegion club6;

	public static TextureRegion club7;

	public static TextureRegion club8;

	public static TextureRegion club9;

	public static TextureRegion club10;

	public static TextureRegion clubJack;

	public static TextureRegion clubQueen;

	public static TextureRegion clubKing;


	public static TextureRegion diamondAce;

	public static TextureRegion diamond2;

	public static TextureRegion diamond3;

	public static TextureRegion diamond4;

	public static TextureRegion diamond5;

	public static TextureRegion diamond6;

	public static TextureRegion diamond7;

	public static TextureRegion diamond8;

	public static TextureRegion diamond9;

	public static TextureRegion diamond10;

	public static TextureRegion diamondJack;

	public static TextureRegion diamondQueen;

	public static TextureRegion diamondKing;


	public static TextureRegion heartAce;

	public static TextureRegion heart2;

	public static TextureRegion heart3;

	public static TextureRegion heart4;

	public static TextureRegion heart5;

	public static TextureRegion heart6;

	public static TextureRegion heart7;

	public static TextureRegion heart8;

	public static TextureRegion heart9;

	public static TextureRegion heart10;

	public static TextureRegion heartJack;

	public static TextureRegion heartQueen;

	public static TextureRegion heartKing;

	/**
	 * Back face shown for hidden cards, region "backbig" in cardAtlas.
	 */
	public static TextureRegion cardBackImage;

	/**
	 * Skin whose drawables come from uiAtlas. It is created and filled in loadAssets and released
	 * in dispose.
	 */
	public static Skin uiSkin;


	/**
	 * Builds a fresh two-entry map on each call. Both values are stored exactly as given, with no
	 * check, so a null number or name stays null.
	 */
	public static HashMap<String, String> createPlayer(final String _number, final String _name) {
		final HashMap<String, String> _data = new HashMap<>();
		_data.put("Number", _number);
		_data.put("Name", _name);
		return(_data);
	}

	/**
	 * Dereferences the static fields directly, so calling it before loadAssets throws a
	 * NullPointerException at the first null atlas. Objects released here must not be used again.
	 */
	public static void dispose() {
		avatarAtlas.dispose();
		cardTypeAtlas.dispose();
		winnerAnimAtlas.dispose();
		cardAtlas.dispose();
		uiAtlas.dispose();
		uiSkin.dispose();
		yourTurnSound.dispose();
		riseSound.dispose();
		packSound.dispose();
		seenSound.dispose();
		timerTickSound.dispose();
		gameOverSound.dispose();
		rewardSound.dispose();
	}

	/**
	 * Reads every atlas, sound and font from assets.manager, so those keys must already be loaded
	 * there. The atlases are assigned first because the skin, the win type regions and all card
	 * regions below are looked up in them.
	 */
	public static void loadAssets(Assets assets) {

		// Loading atlases for game.
		uiAtlas = assets.manager.get(Assets.uiAtlas);
		cardAtlas = assets.manager.get(Assets.cardsAtlas);
		avatarAtlas = assets.manager.get(Assets.avatarAtlas);
		cardTypeAtlas = assets.manager.get(Assets.cardTypeAtlas);
		winnerAnimAtlas = assets.manager.get(Assets.winnerAnimAtlas);

		// Backgrounds, mask and dealer image are loaded through TextureCache by file path, not
		// through the manager like the atlases.
		desktopBackground = TextureCache.load("images/ui/desktop_IOS.jpg");
		lobbyBackground = TextureCache.load("images/lobby_bg.jpg");

		// uiSkin is built only after uiAtlas is assigned, because it receives that
		// reference. Moving this earlier would pass null.
		uiSkin = new Skin();
		uiSkin.addRegions(uiAtlas);

		maskBackground = TextureCache.load("images/ui/mask_bg.png");
		dealerImage = TextureCache.load("images/ui/dealer.png");

		// A new list on each call, so earlier references to the old list keep their old contents.
		// The 24 entries below are added in a fixed order before the shuffle.
		players = new ArrayList<>();
		players.add(createPlayer("1", "Arav"));
		players.add(createPlayer("2", "Priya"));
		players.add(createPlayer("3", "Uncle"));
		players.add(createPlayer("4", "Aunty"));
		players.add(createPlayer("7", "Bittu"));
		players.add(createPlayer("8", "John"));
		players.add(createPlayer("9", "Ellen"));
		players.add(createPlayer("10", "Harish"));
		players.add(createPlayer("11", "Joseph"));
		players.add(createPlayer("12", "Md.Akbar"));
		players.add(createPlayer("13", "Munim"));
		players.add(createPlayer("14", "Paji"));
		players.add(createPlayer("15", "Rocky"));
		players.add(createPlayer("16", "Baby j"));
		players.add(createPlayer("17", "Ammaji"));
		players.add(createPlayer("18", "Priti"));
		players.add(createPlayer("19", "Kiara"));
		players.add(createPlayer("20", "Rani"));
		players.add(createPlayer("21", "Pushpa"));
		players.add(createPlayer("22", "Tulsi"));
		players.add(createPlayer("23", "Neha"));
		players.add(createPlayer("24", "Maya"));
		players.add(createPlayer("25", "Monica"));
		players.add(createPlayer("26", "Ninja"));
		// Uses the default random source, so the order changes on every call and cannot be
		// reproduced.
		Collections.shuffle(players);

		// Load the winner light animation.
		final Array<TextureRegion> frames = new Array<>();
		// i runs from 1 to 14, giving frames winner_light_1.png through winner_light_14.png in
		// that order. The lookup uses the same manager key that filled winnerAnimAtlas above.
		for(int i = 1; i < 15; i++) frames.add(assets.manager.get(Assets.winnerAnimAtlas).findRegion("winner_light_" + i + ".png"));

		// With 14 frames at 0.05 s each, one forward pass takes 0.7 s. LOOP_PINGPONG then plays
		// back down without repeating the end frames, so a full cycle is 26 frames, or 1.3 s.
		winnerAnimation = new Animation<>(0.05f, frames);
		winnerAnimation.setPlayMode(Animation.PlayMode.LOOP_PINGPONG);

		// Load win type images.
		winTypeImage = cardTypeAtlas.findRegion("wintype.png");
		trailImage = cardTypeAtlas.findRegion("trail.png");
		pureSequenceImage = cardTypeAtlas.findRegion("pure_sequence.png");
		sequenceImage = cardTypeAtlas.findRegion("sequence.png");
		colourImage = cardTypeAtlas.findRegion("colour.png");
		pairImage = cardTypeAtlas.findRegion("pair.png");
		highCardsImage = cardTypeAtlas.findRegion("high_cards.png");

		// Back image taken from the same atlas as the faces, so it shares its texture with them.
		cardBackImage = cardAtlas.findRegion("backbig");

		// Load the card images.
		clubAce = cardAtlas.findRegion("CA");
		club2 = cardAtlas.findRegion("C2");
		club3 = cardAtlas.findRegion("C3");
		club4 = cardAtlas.findRegion("C4");
		club5 = cardAtlas.findRegion("C5");
		club6 = cardAtlas.findRegion("C6");
		club7 = cardAtlas.findRegion("C7");
		club8 = cardAtlas.findRegion("C8");
		club9 = cardAtlas.findRegion("C9");
		club10 = cardAtlas.findRegion("C10");
		clubJack = cardAtlas.findRegion("CJ");
		clubQueen = cardAtlas.findRegion("CQ");
		clubKing = cardAtlas.findRegion("CK");

		diamondAce = cardAtlas.findRegion("DA");
		diamond2 = cardAtlas.findRegion("D2");
		diamond3 = cardAtlas.findRegion("D3");
		diamond4 = cardAtlas.findRegion("D4");
		diamond5 = cardAtlas.findRegion("D5");
		diamond6 = cardAtlas.findRegion("D6");
		diamond7 = cardAtlas.findRegion("D7");
		diamond8 = cardAtlas.findRegion("D8");
		diamond9 = cardAtlas.findRegion("D9");
		diamond10 = cardAtlas.findRegion("D10");
		diamondJack = cardAtlas.findRegion("DJ");
		diamondQueen = cardAtlas.findRegion("DQ");
		diamondKing = cardAtlas.findRegion("DK");

		heartAce = cardAtlas.findRegion("HA");
		heart2 = cardAtlas.findRegion("H2");
		heart3 = cardAtlas.findRegion("H3");
		heart4 = cardAtlas.findRegion("H4");
		heart5 = cardAtlas.findRegion("H5");
		heart6 = cardAtlas.findRegion("H6");
		heart7 = cardAtlas.findRegion("H7");
		heart8 = cardAtlas.findRegion("H8");
		heart9 = cardAtlas.findRegion("H9");
		heart10 = cardAtlas.findRegion("H10");
		heartJack = cardAtlas.findRegion("HJ");
		heartQueen = cardAtlas.findRegion("HQ");
		heartKing = cardAtlas.findRegion("HK");

		spadeAce = cardAtlas.findRegion("SA");
		spade2 = cardAtlas.findRegion("S2");
		spade3 = cardAtlas.findRegion("S3");
		spade4 = cardAtlas.findRegion("S4");
		spade5 = cardAtlas.findRegion("S5");
		spade6 = cardAtlas.findRegion("S6");
		spade7 = cardAtlas.findRegion("S7");
		spade8 = cardAtlas.findRegion("S8");
		spade9 = cardAtlas.findRegion("S9");
		spade10 = cardAtlas.findRegion("S10");
		spadeJack = cardAtlas.findRegion("SJ");
		spadeQueen = cardAtlas.findRegion("SQ");
		spadeKing = cardAtlas.findRegion("SK");

		// Each sound field holds the object the manager returned for its key. dispose releases
		// some of them directly.
		yourTurnSound = assets.manager.get(Assets.yourTurnSound);

		riseSound = assets.manager.get(Assets.riseSound);

		packSound = assets.manager.get(Assets.packSound);

		cardDealSound = assets.manager.get(Assets.cardDealSound);

		seenSound = assets.manager.get(Assets.seenSound);

		timerTickSound = assets.manager.get(Assets.timerTickSound);

		gameOverSound = assets.manager.get(Assets.gameOverSound);

		rewardSound = assets.manager.get(Assets.rewardSound);

		buttonClickSound = assets.manager.get(Assets.buttonClickSound);
		
		fontTiny = assets.manager.get(Assets.fontTiny);
		fontSmall = assets.manager.get(Assets.fontSmall);
		// The manager keys shift by one step here: fontRegular gets fontMedium, fontBold gets
		// fontLarge and fontLarge gets fontHuge. A field name therefore does not match the key it
		// came from.
		fontRegular = assets.manager.get(Assets.fontMedium);
		fontBold = assets.manager.get(Assets.fontLarge);
		fontLarge = assets.manager.get(Assets.fontHuge);
	}
}

package app.belrato.game;

import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.graphics.g2d.o;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Static holder for the game's shared graphics, fonts and bot player list. Every field stays null
 * until loadAssets runs, so it must be called before any screen reads them.
 */
public class GameAssets {
	/**
	 * Each entry is a map with keys "Number" and "Name" made by createPlayer. The order is random
	 * after every loadAssets call.
	 */
	public static ArrayList<HashMap<String, String>> players;

	public static n tableAtlas;

	public static n cardAtlas;

	public static n chipAtlas;

	public static n iconAtlas;

	public static n buttonAtlas;


	public static com.badlogic.gdx.graphics.g2d.a_2 winnerAnimation;

	public static o desktopBackground;

	public static o lobbyBackground;

	public static o dealerImage;

	public static d.a.a.s.b_2 chipSkin;

	public static d.a.a.s.b_2 panelSkin;

	public static d.a.a.s.b_2 buttonSkin;

	public static d.a.a.s.b_2 tableSkin;

	public static d.a.a.s.b_2 popupSkin;

	public static d.a.a.s.b_2 betSkin;

	public static d.a.a.s.b_2 timerSkin;

	public static d.a.a.s.b_2 seatSkin;

	public static d.a.a.s.b_2 handSkin;

	public static o maskBackground;


	public static com.badlogic.gdx.graphics.g2d.c_2 fontScore;

	public static com.badlogic.gdx.graphics.g2d.c_2 fontSmall;

	public static com.badlogic.gdx.graphics.g2d.c_2 fontRegular;

	public static com.badlogic.gdx.graphics.g2d.c_2 fontBold;

	public static com.badlogic.gdx.graphics.g2d.c_2 fontLarge;

	public static o winTypeImage;

	public static o trailImage;

	public static o pureSequenceImage;

	public static o sequenceImage;

	public static o colourImage;

	public static o pairImage;

	public static o highCardsImage;


	public static o spadeAce;

	public static o spade2;

	public static o spade3;

	public static o spade4;

	public static o spade5;

	public static o spade6;

	public static o spade7;

	public static o spade8;

	public static o spade9;

	public static o spade10;

	public static o spadeJack;

	public static o spadeQueen;

	public static o spadeKing;


	public static o clubAce;

	public static o club2;

	public static o club3;

	public static o club4;

	public static o club5;

	public static o club6;

	public static o club7;

	public static o club8;

	public static o club9;

	public static o club10;

	public static o clubJack;

	public static o clubQueen;

	public static o clubKing;


	public static o diamondAce;

	public static o diamond2;

	public static o diamond3;

	public static o diamond4;

	public static o diamond5;

	public static o diamond6;

	public static o diamond7;

	public static o diamond8;

	public static o diamond9;

	public static o diamond10;

	public static o diamondJack;

	public static o diamondQueen;

	public static o diamondKing;


	public static o heartAce;

	public static o heart2;

	public static o heart3;

	public static o heart4;

	public static o heart5;

	public static o heart6;

	public static o heart7;

	public static o heart8;

	public static o heart9;

	public static o heart10;

	public static o heartJack;

	public static o heartQueen;

	public static o heartKing;

	public static o cardBackImage;

	public static d.a.a.y.a.k.m tableView;


	/**
	 * Both values are kept as strings, so a number is stored as "10", not 10.
	 */
	public static HashMap<String, String> createPlayer(final String _number, final String _name) {
		final HashMap<String, String> _data = new HashMap<>();
		_data.put("Number", _number);
		_data.put("Name", _name);
		return(_data);
	}

	/**
	 * Precondition: loadAssets must have run. A field that is still null throws
	 * NullPointerException, and the calls after it are skipped.
	 */
	public static void dispose() {
		chipAtlas.a();
		iconAtlas.a();
		buttonAtlas.a();
		cardAtlas.a();
		tableAtlas.a();
		tableView.a();
		chipSkin.a();
		panelSkin.a();
		buttonSkin.a();
		popupSkin.a();
		betSkin.a();
		timerSkin.a();
		seatSkin.a();
	}

	public static void loadAssets(Assets assets) {

		// Loading atlases for game.
		tableAtlas = assets.manager.v(Assets.uiAtlas);
		cardAtlas = assets.manager.v(Assets.cardsAtlas);
		chipAtlas = assets.manager.v(Assets.avatarAtlas);
		iconAtlas = assets.manager.v(Assets.cardTypeAtlas);
		buttonAtlas = assets.manager.v(Assets.winnerAnimAtlas);

		desktopBackground = Assets2.loadRegion("images/ui/desktop_IOS.jpg");
		lobbyBackground = Assets2.loadRegion("images/lobby_bg.jpg");

		// tableView is built only after tableAtlas is assigned, because it receives that
		// reference. Moving this earlier would pass null.
		tableView = new d.a.a.y.a.k.m();
		tableView.n(tableAtlas);

		maskBackground = Assets2.loadRegion("images/ui/mask_bg.png");
		dealerImage = Assets2.loadRegion("images/ui/dealer.png");

		// A new list is built on each call, so loading again does not duplicate entries. There are
		// 24 players, numbered 1 to 26 without 5 and 6. The shuffle gives a new order every call.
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
		Collections.shuffle(players);

		// Load the winner light animation.
		final com.badlogic.gdx.utils.a_2<o> _FramesArray = new com.badlogic.gdx.utils.a_2<>();
		// The bound is exclusive, so this reads winner_light_1.png through winner_light_14.png,
		// which is 14 frames. Adding a 15th frame needs i < 16.
		for(int i = 1; i < 15; i++) _FramesArray.b(assets.manager.v(Assets.winnerAnimAtlas).m("winner_light_" + i + ".png"));

		// At 0.05 per frame, the 14 frames take 0.7 per pass. Ping-pong then plays them back in
		// reverse before repeating.
		winnerAnimation = new com.badlogic.gdx.graphics.g2d.a_2<>(0.05f, _FramesArray);
		winnerAnimation.e(com.badlogic.gdx.graphics.g2d.a_2.b_2.LOOP_PINGPONG);

		// Load win type images.
		winTypeImage = iconAtlas.m("wintype.png");
		trailImage = iconAtlas.m("trail.png");
		pureSequenceImage = iconAtlas.m("pure_sequence.png");
		sequenceImage = iconAtlas.m("sequence.png");
		colourImage = iconAtlas.m("colour.png");
		pairImage = iconAtlas.m("pair.png");
		highCardsImage = iconAtlas.m("high_cards.png");

		// Card regions are named by suit letter (C, D, H, S) then rank (A, 2 to 10, J, Q, K), for
		// example "C10" or "HQ". The back uses "backbig".
		cardBackImage = cardAtlas.m("backbig");

		// Load the card images.
		clubAce = cardAtlas.m("CA");
		club2 = cardAtlas.m("C2");
		club3 = cardAtlas.m("C3");
		club4 = cardAtlas.m("C4");
		club5 = cardAtlas.m("C5");
		club6 = cardAtlas.m("C6");
		club7 = cardAtlas.m("C7");
		club8 = cardAtlas.m("C8");
		club9 = cardAtlas.m("C9");
		club10 = cardAtlas.m("C10");
		clubJack = cardAtlas.m("CJ");
		clubQueen = cardAtlas.m("CQ");
		clubKing = cardAtlas.m("CK");

		diamondAce = cardAtlas.m("DA");
		diamond2 = cardAtlas.m("D2");
		diamond3 = cardAtlas.m("D3");
		diamond4 = cardAtlas.m("D4");
		diamond5 = cardAtlas.m("D5");
		diamond6 = cardAtlas.m("D6");
		diamond7 = cardAtlas.m("D7");
		diamond8 = cardAtlas.m("D8");
		diamond9 = cardAtlas.m("D9");
		diamond10 = cardAtlas.m("D10");
		diamondJack = cardAtlas.m("DJ");
		diamondQueen = cardAtlas.m("DQ");
		diamondKing = cardAtlas.m("DK");

		heartAce = cardAtlas.m("HA");
		heart2 = cardAtlas.m("H2");
		heart3 = cardAtlas.m("H3");
		heart4 = cardAtlas.m("H4");
		heart5 = cardAtlas.m("H5");
		heart6 = cardAtlas.m("H6");
		heart7 = cardAtlas.m("H7");
		heart8 = cardAtlas.m("H8");
		heart9 = cardAtlas.m("H9");
		heart10 = cardAtlas.m("H10");
		heartJack = cardAtlas.m("HJ");
		heartQueen = cardAtlas.m("HQ");
		heartKing = cardAtlas.m("HK");

		spadeAce = cardAtlas.m("SA");
		spade2 = cardAtlas.m("S2");
		spade3 = cardAtlas.m("S3");
		spade4 = cardAtlas.m("S4");
		spade5 = cardAtlas.m("S5");
		spade6 = cardAtlas.m("S6");
		spade7 = cardAtlas.m("S7");
		spade8 = cardAtlas.m("S8");
		spade9 = cardAtlas.m("S9");
		spade10 = cardAtlas.m("S10");
		spadeJack = cardAtlas.m("SJ");
		spadeQueen = cardAtlas.m("SQ");
		spadeKing = cardAtlas.m("SK");

		chipSkin = assets.manager.v(Assets.yourTurnSound);

		panelSkin = assets.manager.v(Assets.riseSound);

		buttonSkin = assets.manager.v(Assets.packSound);

		tableSkin = assets.manager.v(Assets.cardDealSound);

		popupSkin = assets.manager.v(Assets.seenSound);

		betSkin = assets.manager.v(Assets.timerTickSound);

		timerSkin = assets.manager.v(Assets.gameOverSound);

		seatSkin = assets.manager.v(Assets.rewardSound);

		handSkin = assets.manager.v(Assets.buttonClickSound);
		
		fontScore = assets.manager.v(Assets.fontTiny);
		fontSmall = assets.manager.v(Assets.fontSmall);
		fontRegular = assets.manager.v(Assets.fontMedium);
		fontBold = assets.manager.v(Assets.fontLarge);
		fontLarge = assets.manager.v(Assets.fontHuge);
	}
}

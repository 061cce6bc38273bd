package app.ui.panel;

import com.badlogic.gdx.graphics.g2d.f;
import d.a.a.i;
import d.a.a.y.a.k.q;
import d.a.a.y.a.l.l;
import app.gamehelper.MainGame;
import app.game.hud.RoundController;
import app.game.hud.Robot;
import app.game.screen.GameScreen2;
import app.belrato.game.Assets2;
import app.belrato.game.GameAssets;
import app.belrato.game.GameHudScreen;
import app.belrato.game.Layout;

public class PaymentPopup {
	static GameHudScreen screen;

	public static d.a.a.y.a.h stage;

	static d.a.a.y.a.k.e backgroundImage;

	static d.a.a.y.a.k.h infoLabel;

	/**
	 * At 1280x720 the popup is 560 by 440 at (360, 160), centred horizontally but not vertically.
	 */
	public static float popupHeight = (Layout.screenHeight / 9f) * 5.5f;
	public static float popupWidth = (Layout.screenWidth / 16f) * 7;
	public static float popupX = (Layout.screenWidth / 16f) * 4.5f;
	public static float popupY = (Layout.screenHeight / 9f) * 2f;

	public static boolean isOpen = false;
	static d.a.a.y.a.k.h.a_2 panelStyle;
	static boolean returnToMenu;

	/**
	 * Always returns to GameScreen2.gameView. MainGame.helper is notified only when showPopup got
	 * ret true.
	 */
	public static void closePopup() {
		isOpen = false;
		if (returnToMenu)
			MainGame.helper.setAutoConnect(true);
		i.d.b(GameScreen2.gameView);

	}

	public static void updateStage() {
		stage.Q();
		stage.b0();
	}

	/**
	 * rob must be non-null. Its values are read once here, so the text does not change while the
	 * popup stays open.
	 */
	public static void showPopup(Robot rob, final GameHudScreen scrn, boolean ret) {
		screen = scrn;
		returnToMenu = ret;

		backgroundImage = new d.a.a.y.a.k.e(new d.a.a.y.a.l.i(new f(Assets2.load("images/ui/bg_small.png"))));
		backgroundImage.e0(popupX, popupY);
		backgroundImage.m0(popupWidth);
		backgroundImage.a0(popupHeight);

		d.a.a.y.a.k.h.a_2 labelStyle = new d.a.a.y.a.k.h.a_2();
		labelStyle.c = new l(Assets2.load("images/ui/bg_small.png"));
		labelStyle.a = GameAssets.fontSmall;

		panelStyle = new d.a.a.y.a.k.h.a_2();
		panelStyle.c = new d.a.a.y.a.l.i(new f(Assets2.load("images/ui/pop_bg_2.png"), 14, 14, 14, 14));
		panelStyle.a = GameAssets.fontSmall;

		String infoMsg = "";
		// The change is rob.getTime() - rob.lastTime. A negative change shows the loss label and
		// zero or more shows the win label, and the amount is shown unsigned: 800 - 1000 shows a
		// loss of 200.
		infoMsg += "\u20B9 " + Layout.formatMoney(rob.getTime()) + "\n" +
				Layout.stakeLabel + ": " + rob.speed + "\n" +
				Layout.potLabel + " " + (rob.getTime() - rob.lastTime < 0 ? Layout.lossLabel : Layout.winLabel) +
				": \u20B9 " + Layout.formatAmount(Math.abs(rob.getTime() - rob.lastTime)) + "\n" +
				Layout.gamesLabel + ": " + rob.index + "/" + RoundController.gamesPlayed;

		infoLabel = new d.a.a.y.a.k.h(infoMsg, panelStyle);
		infoLabel.y0(8);
		// Dividing by 7 and 5.5 undoes the popup multipliers, so the offsets are in screen grid
		// units: x is 0.25 units plus 15 px, and y is 1.2 units.
		infoLabel.e0((popupX + (popupWidth / 7) * 0.25f + 15), (popupY + (popupHeight / 5.5f) * 1.2f));
		infoLabel.a0((popupHeight / 5.5f) * 3f);
		infoLabel.m0((popupWidth / 7) * 6.2f);

		q.a_2 exitStyle = new q.a_2();
		exitStyle.p = GameAssets.fontSmall;

		// The previous popup's stage is released before a new one replaces it.
		if (stage != null) stage.a();
		stage = new d.a.a.y.a.h() {
			@Override
			public boolean I(int keyCode) {
				// 4 is the back key
				if (keyCode == 4) {
					closePopup();
				}
				return super.I(keyCode);
			}
		};

		stage.T(backgroundImage);
		stage.T(infoLabel);
		i.d.b(stage);
		i.d.a(true);
		isOpen = true;

		d.a.a.y.a.b_2 closeButton = new d.a.a.y.a.k.f(new l(Assets2.load("images/ui/btn_close.png")));
		closeButton.e0((popupX + popupWidth - 74), (popupY + popupHeight - 80));
		closeButton.m(new d.a.a.y.a.l.d_2() {
			@Override
			public void l(d.a.a.y.a.f event, float x, float y) {
				closePopup();
			}
		});
		stage.T(closeButton);
	}
}

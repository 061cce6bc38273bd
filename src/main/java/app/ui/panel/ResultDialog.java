package app.ui.panel;

import com.badlogic.gdx.graphics.g2d.f;
import d.a.a.i;
import d.a.a.y.a.k.q;
import d.a.a.y.a.l.l;
import app.gamehelper.MainGame;
import app.game.hud.PokerGame;
import app.game.screen.GameScreen2;
import app.belrato.game.Assets2;
import app.belrato.game.GameAssets;
import app.belrato.game.GameHudScreen;
import app.belrato.game.Layout;

public class ResultDialog {

	static MainGame game;
	static PokerGame progress;
	static GameHudScreen screen;
	public static boolean isOpen = false;

	static d.a.a.y.a.k.e backgroundImage;
	static d.a.a.y.a.k.h titleLabel, subtitleLabel;

	static String titleText;

	/**
	 * At 1280x720 the panel is 640 by 360 at (320, 180), a half-size panel centred on screen.
	 */
	public static float panelWidth = (Layout.screenWidth / 10f) * 5;
	public static float panelHeight = (Layout.screenHeight / 10f) * 5;
	public static float panelX = Layout.screenWidth / 4f;
	public static float panelY = Layout.screenHeight / 4f;
	static d.a.a.y.a.k.h.a_2 subtitleStyle;

	public static d.a.a.y.a.h stage;
	private static q rewardButton;

	/**
	 * mode selects the exit. 1 returns to screen, 2 opens a fresh GameScreen2, and 3 returns to
	 * screen after the round reset. Any other value only clears isOpen.
	 */
	public static void closeDialog() {
		isOpen = false;
		if (mode == 1) {
			i.d.b(screen);
		} else if (mode == 2) {
			// Timers are reset only when a round has ended. roundOver is cleared first, so a
			// second close does not reset them again.
			if (progress.roundOver) {
				progress.roundOver = false;
				progress.resetTimers();
			}

			game.f(new GameScreen2(game));
			i.d.b(GameScreen2.gameView);
		} else if (mode == 3) {
			if (progress.roundOver) {
				progress.roundOver = false;
				progress.resetTimers();
			}

			i.d.b(screen);
		}
	}

	public static void addRewardButton() {
		q.a_2 exitStyle = new q.a_2();
		exitStyle.p = GameAssets.fontScore;
		exitStyle = new q.a_2();
		exitStyle.p = GameAssets.fontScore;

		rewardButton = new q(Layout.rewardText, exitStyle);
		rewardButton.e0(panelX + (panelWidth / 16) * 6, panelY + (panelHeight / 10) * 1.5f);
		rewardButton.a0((panelHeight / 10) * 3);
		rewardButton.m0((panelWidth / 16) * 4);
		rewardButton.m(new d.a.a.y.a.l.c_2() {
			@Override
			public void b(d.a.a.y.a.l.c_2.a_2 event, d.a.a.y.a.b_2 actor) {
				stage.n0(null);
				MainGame.helper.setShowProgress(true);
			}
		});
	}

	/**
	 * Overlays are refreshed only while their shown flag is set.
	 */
	public static void updateStage() {
		stage.Q();
		stage.b0();
		if (SettingsOverlay.shown)
			SettingsOverlay.clearStage();
		if (ShopOverlay.shown)
			ShopOverlay.clearStage();
	}

	/**
	 * Defaults to 1. show overwrites it on every call, and closeDialog reads it.
	 */
	public static int mode = 1;

	/**
	 * All arguments are kept in static fields. progr must be non-null when md is 2 or 3, because
	 * closeDialog then reads progress.roundOver.
	 */
	public static void show(final MainGame dwnGame, PokerGame progr, final GameHudScreen scrn, int md) {
		game = dwnGame;
		progress = progr;
		mode = md;
		screen = scrn;
		backgroundImage = new d.a.a.y.a.k.e(new d.a.a.y.a.l.i(new f(Assets2.load("images/ui/bg_small.png"))));
		backgroundImage.e0(panelX, panelY);
		backgroundImage.m0(panelWidth);
		backgroundImage.a0(panelHeight);

		subtitleStyle = new d.a.a.y.a.k.h.a_2();
		// The 14 px borders on each side keep their size when the background is stretched.
		subtitleStyle.c = new d.a.a.y.a.l.i(new f(Assets2.load("images/ui/small_bg.png"), 14, 14, 14, 14));
		subtitleStyle.a = GameAssets.fontScore;

		d.a.a.y.a.k.h.a_2 labelStyle = new d.a.a.y.a.k.h.a_2();
		labelStyle.c = new d.a.a.y.a.l.i(new f(Assets2.load("images/ui/bg_small.png")));
		labelStyle.a = GameAssets.fontSmall;
		titleText = "Title Not Set";

		titleLabel = new d.a.a.y.a.k.h(titleText, labelStyle);
		titleLabel.y0(1);
		// At 1280x720 the title is placed at x = 320 + 160 = 480, y = 180 + 324 = 504.
		titleLabel.e0((panelX + (panelWidth / 4)), (panelY + (panelHeight / 10) * 9));
		titleLabel.a0((panelHeight / 10) * 1);
		titleLabel.m0((panelWidth / 4) * 2);

		subtitleLabel = new d.a.a.y.a.k.h(Layout.subtitleText, subtitleStyle);
		subtitleLabel.y0(1);
		subtitleLabel.e0((panelX + ((panelWidth / 2) - subtitleLabel.I() / 2)), (panelY + (panelHeight / 10) * 5));

		isOpen = true;
		addRewardButton();

		d.a.a.y.a.b_2 videoBtn = new d.a.a.y.a.k.f(new l(Assets2.load("images/ui/reward_video_btn.png")));
		videoBtn.e0(panelX + (panelWidth / 8 * 3), panelY + (panelHeight / 2));
		videoBtn.m(new d.a.a.y.a.l.d_2() {
			@Override
			public void l(d.a.a.y.a.f event, float x, float y) {
				stage.n0(null);
				MainGame.helper.setShowProgress(true);
			}
		});
		d.a.a.y.a.b_2 closeButton = new d.a.a.y.a.k.f(new l(Assets2.load("images/ui/btn_close.png")));
		// Fixed pixel offsets from the panel's top-right corner that do not scale with screen
		// size.
		closeButton.e0((panelX + panelWidth - 74), (panelY + panelHeight - 80));
		closeButton.m(new d.a.a.y.a.l.d_2() {
			@Override
			public void l(d.a.a.y.a.f event, float x, float y) {
				closeDialog();
			}
		});

		// The previous dialog's stage is released before a new one replaces it.
		if (stage != null) stage.a();
		stage = new d.a.a.y.a.h() {
			@Override
			public boolean I(int keyCode) {
				// 4 is the back key
				if (keyCode == 4) {
					closeDialog();
				}
				return super.I(keyCode);
			}
		};

		stage.T(backgroundImage);
		stage.T(titleLabel);
		stage.T(subtitleLabel);
		stage.T(rewardButton);
		stage.T(videoBtn);
		stage.T(closeButton);
		i.d.b(stage);
		i.d.a(true);
	}

	/**
	 * Only usable after show has created titleLabel; until then titleLabel is null.
	 */
	public static void setTitle(String title) {
		titleLabel.C0(title);
	}
}

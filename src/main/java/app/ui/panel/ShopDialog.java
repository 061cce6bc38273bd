package app.ui.panel;

import d.a.a.i;
import d.a.a.y.a.k.k;
import d.a.a.y.a.k.p;
import d.a.a.y.a.k.q;
import d.a.a.y.a.l.l;
import app.belrato.game.Assets2;
import app.belrato.game.GameAssets;
import app.belrato.game.GameHudScreen;
import app.belrato.game.GameSettings;
import app.belrato.game.Layout;

public class ShopDialog {
	public static boolean isOpen;
	static p rootTable;
	static d.a.a.y.a.h stage = null;
	static GameHudScreen game;
	static d.a.a.y.a.k.e frameImage;
	static d.a.a.y.a.k.h scoreLabel;
	static k contentTable;

	public static float frameWidth = 7 * Layout.unitHeight;
	public static float wideWidth = 14 * Layout.unitWidth;
	public static float marginX = Layout.unitWidth;
	public static float baseY = Layout.unitHeight;

	/**
	 * Clears isOpen, then releases the stage and nulls it so refreshShop does nothing until
	 * showShop builds a new one.
	 */
	protected static void hideShop() {
		isOpen = false;
		i.d.b(game);

		if (stage != null) {
			stage.a();
			stage = null;
		}
	}

	public static void refreshShop() {
		// stage is null before the first showShop and after hideShop, hence the guard.
		if (stage != null) {
			stage.Q();
			stage.b0();
		}
	}

	/**
	 * Builds every actor and a new stage on each call; nothing from an earlier call is reused.
	 */
	public static void showShop(final GameHudScreen game2) {
		game = game2;
		rootTable = new p();
		stage = new d.a.a.y.a.h() {
			@Override
			public boolean I(int keyCode) {
				// 4 is the back key
				if (keyCode == 4) {
					hideShop();
				}
				return super.I(keyCode);
			}
		};

		contentTable = new k(rootTable);
		// The +30 and +50 are fixed pixel offsets added to unit-based spacing, so they do not
		// scale with screen size.
		contentTable.e0(marginX + Layout.unitWidth * 0.5f, baseY + Layout.unitHeight * 1.1f + 30 + 50);
		contentTable.m0(Layout.unitWidth * 13);
		contentTable.a0(Layout.unitHeight * 3.7f);

		frameImage = new d.a.a.y.a.k.e(Assets2.load("images/ui/frame_1.png"));
		frameImage.e0(marginX, baseY);
		frameImage.m0(wideWidth);
		frameImage.a0(frameWidth);

		d.a.a.y.a.k.h.a_2 labelStyle = new d.a.a.y.a.k.h.a_2();
		labelStyle.c = new l(Assets2.load("images/ui/img_title.png"));
		labelStyle.a = GameAssets.fontSmall;

		d.a.a.y.a.k.h titleLabel = new d.a.a.y.a.k.h(Layout.shopTitle, labelStyle);
		titleLabel.y0(1);
		titleLabel.e0(marginX + Layout.unitWidth * 4.5f, baseY + 6 * Layout.unitHeight + 30);
		titleLabel.i0(Layout.unitWidth * 5, Layout.unitHeight);

		d.a.a.y.a.k.h.a_2 scoreStyle = new d.a.a.y.a.k.h.a_2();
		scoreStyle.a = GameAssets.fontRegular;
		scoreStyle.b = d.a.a.v.b_2.w_2;
		scoreLabel = new d.a.a.y.a.k.h("", scoreStyle);
		scoreLabel.y0(1);
		scoreLabel.i0(Layout.unitWidth * 5, Layout.unitHeight);
		scoreLabel.e0((Layout.screenWidth / 2f) - (scoreLabel.I() / 2), (baseY + Layout.unitHeight * 4.9f + 30));

		stage.T(frameImage);
		stage.T(titleLabel);
		stage.T(scoreLabel);
		stage.T(contentTable);

		d.a.a.y.a.k.h.a_2 dailyStyle = new d.a.a.y.a.k.h.a_2();
		dailyStyle.c = new l(Assets2.load("images/ui/daily_bg.png"));
		dailyStyle.a = GameAssets.fontScore;

		d.a.a.y.a.k.h.a_2 todayStyle = new d.a.a.y.a.k.h.a_2();
		todayStyle.c = new l(Assets2.load("images/ui/daily_bg_hover.png"));
		todayStyle.a = GameAssets.fontScore;

		// Only the day equal to dayNumber is drawn as today; if it is outside 1..7, no day is
		// highlighted.
		int dayNumber = GameSettings.getBonusNumber();
		int level = GameSettings.getLevel(5);
		// Index 0 is a placeholder so rewards[i] lines up with day i. Each amount is scaled by
		// level: day 3 at level 2 shows 1400 * 2 = 2800 before formatting.
		int[] rewards = new int[] { 0, 750, 1400, 2000, 2500, 3000, 3500, 4000 };
		// Runs days 1 to 7, and a shop_item_gold_N image must exist for each of them.
		for (int i = 1; i <= 7; i++) {
			String rewardText = Layout.formatCoins(rewards[i] * level);
			d.a.a.y.a.k.h dailyLabel;
			if (i == dayNumber) {
				dailyLabel = new d.a.a.y.a.k.h("\n" + Layout.todayText + "\n\n\n\n\n" + rewardText, todayStyle);
			} else {
				dailyLabel = new d.a.a.y.a.k.h("\n" + Layout.dayText + " " + i + "\n\n\n\n\n" + rewardText, dailyStyle);
			}
			dailyLabel.z0(2, 1);
			rootTable.K0(dailyLabel).n(Layout.unitWidth * 1.8f).g(Layout.unitHeight * 3.7f);

			String coinFile = "images/ui/shop_item_gold_" + i + ".png";
			d.a.a.y.a.b_2 coinImg = new d.a.a.y.a.k.e(Assets2.load(coinFile));
			// Coins step 1.8 units per day, starting 0.85 units in: day 1 sits at marginX + 0.85
			// units, day 2 at marginX + 2.65 units.
			coinImg.e0(marginX + Layout.unitWidth * ((i - 1) * 1.8f + 0.85f), baseY + Layout.unitHeight * 1.6f + 30 + 50);
			stage.T(coinImg);
		}

		q.a_2 hideStyle = new q.a_2();
		hideStyle.a = new l(Assets2.load("images/ui/btn_yellow_s.png"));
		hideStyle.b = new l(Assets2.load("images/ui/btn_yellow_s.png"));
		hideStyle.p = GameAssets.fontSmall;
		d.a.a.y.a.b_2 hideShopButton = new q(Layout.closeText, hideStyle);
		hideShopButton.e0(marginX + Layout.unitWidth * 6, baseY + 30);
		hideShopButton.i0(Layout.unitWidth * 2, Layout.unitHeight);
		hideShopButton.m(new d.a.a.y.a.l.c_2() {
			@Override
			public void b(d.a.a.y.a.l.c_2.a_2 event, d.a.a.y.a.b_2 actor) {
				hideShop();
			}
		});
		stage.T(hideShopButton);

		i.d.b(stage);
		i.d.a(true);
		// isOpen is set only after the stage is fully built.
		isOpen = true;
	}
}

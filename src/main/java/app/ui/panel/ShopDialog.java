/*
 * Shows a daily-bonus panel: a framed title, a scroll pane with seven day cards, a coin image for
 * each day and a close button. showShop builds a new stage on every call, fills the cards using
 * GameSettings' bonus day and level, and gives the stage input. refreshShop draws the stage only
 * while it exists. hideShop, reached by Back or the close button, returns input to the stored
 * GameHudScreen, then disposes and nulls the stage.
 */
package app.ui.panel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import app.belrato.game.TextureCache;
import app.belrato.game.GameAssets;
import app.belrato.game.GameHudScreen;
import app.belrato.game.GameSettings;
import app.belrato.game.Layout;

public class ShopDialog {
	public static boolean isOpen;
	static Table rootTable;
	/**
	 * Null while the shop is hidden: hideShop nulls it after disposing it, and refreshShop checks
	 * for null.
	 */
	static Stage stage = null;
	static GameHudScreen game;
	static Image frameImage;
	static Label scoreLabel;
	static ScrollPane scrollPane;

	public static float frameHeight = 7 * Layout.unitHeight;
	public static float frameWidth = 14 * Layout.unitWidth;
	public static float marginX = Layout.unitWidth;
	public static float baseY = Layout.unitHeight;

	protected static void hideShop() {
		isOpen = false;
		// Input moves back to the game screen before the stage that raised this call is disposed.
		Gdx.input.setInputProcessor(game);

		if (stage != null) {
			stage.dispose();
			stage = null;
		}
	}

	public static void refreshShop() {
		if (stage != null) {
			stage.act();
			stage.draw();
		}
	}

	public static void showShop(final GameHudScreen screen) {
		game = screen;
		rootTable = new Table();
		stage = new Stage() {
			@Override
			public boolean keyDown(int keyCode) {
				if (keyCode == Input.Keys.BACK) {
					hideShop();
				}
				return super.keyDown(keyCode);
			}
		};

		scrollPane = new ScrollPane(rootTable);
		// The pane sits half a unit inside the frame and 1.1 units plus 80 fixed pixels above its
		// base; it is 13 units wide and as tall as one day card.
		scrollPane.setPosition(marginX + Layout.unitWidth * 0.5f, baseY + Layout.unitHeight * 1.1f + 30 + 50);
		scrollPane.setWidth(Layout.unitWidth * 13);
		scrollPane.setHeight(Layout.unitHeight * 3.7f);

		frameImage = new Image(TextureCache.load("images/ui/frame_1.png"));
		frameImage.setPosition(marginX, baseY);
		frameImage.setWidth(frameWidth);
		frameImage.setHeight(frameHeight);

		Label.LabelStyle labelStyle = new Label.LabelStyle();
		labelStyle.background = new TextureRegionDrawable(TextureCache.load("images/ui/img_title.png"));
		labelStyle.font = GameAssets.fontSmall;

		Label titleLabel = new Label(Layout.dailyBonusTitle, labelStyle);
		titleLabel.setAlignment(Align.center);
		titleLabel.setPosition(marginX + Layout.unitWidth * 4.5f, baseY + 6 * Layout.unitHeight + 30);
		titleLabel.setSize(Layout.unitWidth * 5, Layout.unitHeight);

		Label.LabelStyle scoreStyle = new Label.LabelStyle();
		scoreStyle.font = GameAssets.fontRegular;
		scoreStyle.fontColor = Color.ORANGE;
		scoreLabel = new Label("", scoreStyle);
		scoreLabel.setAlignment(Align.center);
		scoreLabel.setSize(Layout.unitWidth * 5, Layout.unitHeight);
		// Centred across the screen using the label's set width of 5 units; its text starts empty.
		scoreLabel.setPosition((Layout.screenWidth / 2f) - (scoreLabel.getWidth() / 2), (baseY + Layout.unitHeight * 4.9f + 30));

		stage.addActor(frameImage);
		stage.addActor(titleLabel);
		stage.addActor(scoreLabel);
		stage.addActor(scrollPane);

		Label.LabelStyle dailyStyle = new Label.LabelStyle();
		dailyStyle.background = new TextureRegionDrawable(TextureCache.load("images/ui/daily_bg.png"));
		dailyStyle.font = GameAssets.fontTiny;

		Label.LabelStyle todayStyle = new Label.LabelStyle();
		todayStyle.background = new TextureRegionDrawable(TextureCache.load("images/ui/daily_bg_hover.png"));
		todayStyle.font = GameAssets.fontTiny;

		// dayNumber picks which card gets the highlighted style and today text; a value outside 1
		// to 7 highlights no card.
		int dayNumber = GameSettings.getBonusNumber();
		int level = GameSettings.getLevel(5);
		// Index 0 is never read, because the loop starts at 1, so rewards[i] is day i's base
		// amount. Each base is multiplied by level: day 3 at level 2 shows 1400 * 2 = 2800.
		int[] rewards = new int[] { 0, 750, 1400, 2000, 2500, 3000, 3500, 4000 };
		for (int i = 1; i <= 7; i++) {
			String rewardText = Layout.formatCoins(rewards[i] * level);
			Label dailyLabel;
			if (i == dayNumber) {
				dailyLabel = new Label("\n" + Layout.todayText + "\n\n\n\n\n" + rewardText, todayStyle);
			} else {
				dailyLabel = new Label("\n" + Layout.dayText + " " + i + "\n\n\n\n\n" + rewardText, dailyStyle);
			}
			dailyLabel.setAlignment(Align.top, Align.center);
			// Each card is 1.8 units wide, the same 1.8-unit step used to place the coin images
			// below.
			rootTable.add(dailyLabel).width(Layout.unitWidth * 1.8f).height(Layout.unitHeight * 3.7f);

			String coinFile = "images/ui/shop_item_gold_" + i + ".png";
			Actor coinImg = new Image(TextureCache.load(coinFile));
			// Coins are added to the stage, not to the scrolled table, at marginX plus ((i - 1) *
			// 1.8 + 0.85) units: day 1 at 0.85 units, day 2 at 2.65.
			coinImg.setPosition(marginX + Layout.unitWidth * ((i - 1) * 1.8f + 0.85f), baseY + Layout.unitHeight * 1.6f + 30 + 50);
			stage.addActor(coinImg);
		}

		TextButton.TextButtonStyle hideStyle = new TextButton.TextButtonStyle();
		hideStyle.up = new TextureRegionDrawable(TextureCache.load("images/ui/btn_yellow_s.png"));
		hideStyle.down = new TextureRegionDrawable(TextureCache.load("images/ui/btn_yellow_s.png"));
		hideStyle.font = GameAssets.fontSmall;
		Actor hideShopButton = new TextButton(Layout.closeText, hideStyle);
		// The button starts 6 units into the 14-unit frame and is 2 units wide, so its centre is
		// at 7, the middle of the frame.
		hideShopButton.setPosition(marginX + Layout.unitWidth * 6, baseY + 30);
		hideShopButton.setSize(Layout.unitWidth * 2, Layout.unitHeight);
		hideShopButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeListener.ChangeEvent event, Actor actor) {
				hideShop();
			}
		});
		stage.addActor(hideShopButton);

		Gdx.input.setInputProcessor(stage);
		// Catching Back lets the stage's keyDown close the shop.
		Gdx.input.setCatchBackKey(true);
		isOpen = true;
	}
}

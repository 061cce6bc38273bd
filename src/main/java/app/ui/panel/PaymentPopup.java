/*
 * Shows a stats popup for a Robot: current money, level, table win or loss against its starting
 * money, and wins out of games played. showPopup builds a fresh stage with a nine-patch
 * background, an info label and a close button, and gives that stage the input. updateStage steps
 * and draws it. Back or the close button runs closePopup, which clears isOpen and returns input to
 * the lobby HUD.
 */
package app.ui.panel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import app.gamehelper.MainGame;
import app.game.hud.RoundController;
import app.game.hud.Robot;
import app.game.screen.LobbyScreen;
import app.belrato.game.TextureCache;
import app.belrato.game.GameAssets;
import app.belrato.game.GameHudScreen;
import app.belrato.game.Layout;

public class PaymentPopup {
	static GameHudScreen screen;

	public static Stage stage;

	static Image backgroundImage;

	static Label infoLabel;

	/**
	 * On a 16-by-9 grid the popup spans 4.5/16 to 11.5/16 across, which centres it, and 2/9 to
	 * 7.5/9 up.
	 */
	public static float popupHeight = (Layout.screenHeight / 9f) * 5.5f;
	public static float popupWidth = (Layout.screenWidth / 16f) * 7;
	public static float popupX = (Layout.screenWidth / 16f) * 4.5f;
	public static float popupY = (Layout.screenHeight / 9f) * 2f;

	public static boolean isOpen = false;
	static Label.LabelStyle panelStyle;
	/**
	 * Copied from showPopup's autoConnect so closePopup, which runs later from a listener, knows
	 * whether to call the helper.
	 */
	static boolean autoConnectOnClose;

	/**
	 * Always returns to LobbyScreen.hudScreen. MainGame.helper is notified only when showPopup got
	 * autoConnect true.
	 */
	public static void closePopup() {
		isOpen = false;
		if (autoConnectOnClose)
			MainGame.helper.showInterstitialAd(true);
		Gdx.input.setInputProcessor(LobbyScreen.hudScreen);

	}

	public static void updateStage() {
		stage.act();
		stage.draw();
	}

	public static void showPopup(Robot rob, final GameHudScreen scrn, boolean autoConnect) {
		screen = scrn;
		autoConnectOnClose = autoConnect;

		backgroundImage = new Image(new NinePatchDrawable(new NinePatch(TextureCache.load("images/ui/bg_small.png"))));
		backgroundImage.setPosition(popupX, popupY);
		backgroundImage.setWidth(popupWidth);
		backgroundImage.setHeight(popupHeight);

		Label.LabelStyle labelStyle = new Label.LabelStyle();
		labelStyle.background = new TextureRegionDrawable(TextureCache.load("images/ui/bg_small.png"));
		labelStyle.font = GameAssets.fontSmall;

		panelStyle = new Label.LabelStyle();
		// The 14-pixel insets keep the texture's corners unstretched when the patch is sized to
		// the info label.
		panelStyle.background = new NinePatchDrawable(new NinePatch(TextureCache.load("images/ui/pop_bg_2.png"), 14, 14, 14, 14));
		panelStyle.font = GameAssets.fontSmall;

		// The change is rob.getMoney() - rob.startMoney. A negative change shows the loss label and
		// zero or more shows the win label, and the amount is shown unsigned: 800 - 1000 shows a
		// loss of 200.
		String infoMsg = "\u20B9 " + Layout.formatMoney(rob.getMoney()) + "\n" +
				Layout.levelLabel + ": " + rob.level + "\n" +
				Layout.tableLabel + " " + (rob.getMoney() - rob.startMoney < 0 ? Layout.lossLabel : Layout.profitLabel) +
				": \u20B9 " + Layout.formatAmount(Math.abs(rob.getMoney() - rob.startMoney)) + "\n" +
				Layout.winsLabel + ": " + rob.wins + "/" + RoundController.gamesPlayed;

		infoLabel = new Label(infoMsg, panelStyle);
		infoLabel.setAlignment(Align.left);
		// Measured in columns of popupWidth/7 and rows of popupHeight/5.5, the label starts a
		// quarter column plus 15 pixels in and 1.2 rows up, and fills 6.2 columns by 3 rows.
		infoLabel.setPosition((popupX + (popupWidth / 7) * 0.25f + 15), (popupY + (popupHeight / 5.5f) * 1.2f));
		infoLabel.setHeight((popupHeight / 5.5f) * 3f);
		infoLabel.setWidth((popupWidth / 7) * 6.2f);

		// The previous popup's stage is released before a new one replaces it.
		if (stage != null) stage.dispose();
		stage = new Stage() {
			@Override
			public boolean keyDown(int keyCode) {
				if (keyCode == Input.Keys.BACK) {
					closePopup();
				}
				return super.keyDown(keyCode);
			}
		};

		stage.addActor(backgroundImage);
		stage.addActor(infoLabel);
		Gdx.input.setInputProcessor(stage);
		// Catching Back keeps the platform from acting on it, so the stage's keyDown above can
		// close the popup.
		Gdx.input.setCatchBackKey(true);
		isOpen = true;

		// The close button is added after input is handed over; the stage still dispatches clicks
		// to it because it joins the same stage.
		Actor closeButton = new ImageButton(new TextureRegionDrawable(TextureCache.load("images/ui/btn_close.png")));
		// The 74 and 80 pixel offsets from the top-right corner are fixed and do not scale with
		// screen size.
		closeButton.setPosition((popupX + popupWidth - 74), (popupY + popupHeight - 80));
		closeButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				closePopup();
			}
		});
		stage.addActor(closeButton);
	}
}

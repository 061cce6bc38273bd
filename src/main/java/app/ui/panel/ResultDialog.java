/*
 * Shows an end-of-round dialog with a title, a subtitle, a reward text button and a video button
 * over a nine-patch panel. show stores the game, PokerGame and HUD screen in static fields, builds
 * a new stage and gives it the input. setTitle only works after show, because show creates
 * titleLabel. updateStage also draws the settings and shop overlays while their shown flags are
 * set. The close button and Back both run closeDialog, whose exit depends on mode.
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
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import app.gamehelper.MainGame;
import app.game.hud.PokerGame;
import app.game.screen.LobbyScreen;
import app.belrato.game.TextureCache;
import app.belrato.game.GameAssets;
import app.belrato.game.GameHudScreen;
import app.belrato.game.Layout;

public class ResultDialog {

	static MainGame game;
	static PokerGame progress;
	static GameHudScreen screen;
	public static boolean isOpen = false;

	static Image backgroundImage;
	static Label titleLabel, subtitleLabel;

	static String titleText;

	/**
	 * The panel is half the screen in each direction, offset by a quarter, so it is centred: on
	 * 1600 by 900 it is 800 by 450 at (400, 225).
	 */
	public static float panelWidth = (Layout.screenWidth / 10f) * 5;
	public static float panelHeight = (Layout.screenHeight / 10f) * 5;
	public static float panelX = Layout.screenWidth / 4f;
	public static float panelY = Layout.screenHeight / 4f;
	static Label.LabelStyle subtitleStyle;

	public static Stage stage;
	private static TextButton rewardButton;

	/**
	 * mode selects the exit. 1 returns to screen, 2 opens a fresh LobbyScreen, and 3 returns to
	 * screen after the round reset. Any other value only clears isOpen.
	 */
	public static void closeDialog() {
		isOpen = false;
		if (mode == 1) {
			Gdx.input.setInputProcessor(screen);
		} else if (mode == 2) {
			// roundOver is cleared before the timers are reset, so closing again for the same
			// round does not reset them a second time.
			if (progress.roundOver) {
				progress.roundOver = false;
				progress.resetTimers();
			}

			// A new LobbyScreen replaces the current screen, then input goes to the lobby's static
			// HUD.
			game.setScreen(new LobbyScreen(game));
			Gdx.input.setInputProcessor(LobbyScreen.hudScreen);
		} else if (mode == 3) {
			if (progress.roundOver) {
				progress.roundOver = false;
				progress.resetTimers();
			}

			Gdx.input.setInputProcessor(screen);
		}
	}

	/**
	 * Builds the reward text button with a font but no up or down drawables, so it draws as text
	 * alone; show calls it before adding the button to its stage.
	 */
	public static void addRewardButton() {
		TextButton.TextButtonStyle rewardStyle = new TextButton.TextButtonStyle();
		rewardStyle.font = GameAssets.fontTiny;

		rewardButton = new TextButton(Layout.rewardText, rewardStyle);
		// In units of panelWidth/16 and panelHeight/10: on an 800 by 450 panel the button is 200
		// by 135 at offset (300, 67.5).
		rewardButton.setPosition(panelX + (panelWidth / 16) * 6, panelY + (panelHeight / 10) * 1.5f);
		rewardButton.setHeight((panelHeight / 10) * 3);
		rewardButton.setWidth((panelWidth / 16) * 4);
		rewardButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeListener.ChangeEvent event, Actor actor) {
				// Keyboard focus is cleared before the rewarded ad is requested; the video
				// button's listener below does the same.
				stage.setKeyboardFocus(null);
				MainGame.helper.showRewardedAd(true);
			}
		});
	}

	/**
	 * The overlays are drawn after the dialog so they appear on top; each overlay's stage must
	 * exist whenever its flag is set.
	 */
	public static void updateStage() {
		stage.act();
		stage.draw();
		if (SettingsOverlay.shown)
			SettingsOverlay.updateStage();
		if (ShopOverlay.shown)
			ShopOverlay.updateStage();
	}

	/**
	 * Set by show and read by closeDialog; the default 1 returns input to the stored screen.
	 */
	public static int mode = 1;

	public static void show(final MainGame mainGame, PokerGame progr, final GameHudScreen scrn, int md) {
		game = mainGame;
		progress = progr;
		mode = md;
		screen = scrn;
		backgroundImage = new Image(new NinePatchDrawable(new NinePatch(TextureCache.load("images/ui/bg_small.png"))));
		backgroundImage.setPosition(panelX, panelY);
		backgroundImage.setWidth(panelWidth);
		backgroundImage.setHeight(panelHeight);

		subtitleStyle = new Label.LabelStyle();
		subtitleStyle.background = new NinePatchDrawable(new NinePatch(TextureCache.load("images/ui/small_bg.png"), 14, 14, 14, 14));
		subtitleStyle.font = GameAssets.fontTiny;

		Label.LabelStyle labelStyle = new Label.LabelStyle();
		labelStyle.background = new NinePatchDrawable(new NinePatch(TextureCache.load("images/ui/bg_small.png")));
		labelStyle.font = GameAssets.fontSmall;
		// The title starts as placeholder text, which setTitle replaces after show.
		titleText = "Title Not Set";

		titleLabel = new Label(titleText, labelStyle);
		titleLabel.setAlignment(Align.center);
		titleLabel.setPosition((panelX + (panelWidth / 4)), (panelY + (panelHeight / 10) * 9));
		titleLabel.setHeight((panelHeight / 10) * 1);
		titleLabel.setWidth((panelWidth / 4) * 2);

		subtitleLabel = new Label(Layout.subtitleText, subtitleStyle);
		subtitleLabel.setAlignment(Align.center);
		// No width is set, so the label keeps its preferred width, and subtracting half of it
		// centres the subtitle on the panel's midline.
		subtitleLabel.setPosition((panelX + ((panelWidth / 2) - subtitleLabel.getWidth() / 2)), (panelY + (panelHeight / 10) * 5));

		isOpen = true;
		addRewardButton();

		Actor videoBtn = new ImageButton(new TextureRegionDrawable(TextureCache.load("images/ui/reward_video_btn.png")));
		// The left edge is 3/8 of the way across the panel and the bottom is at half its height;
		// the image keeps its own size.
		videoBtn.setPosition(panelX + (panelWidth / 8 * 3), panelY + (panelHeight / 2));
		videoBtn.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				stage.setKeyboardFocus(null);
				MainGame.helper.showRewardedAd(true);
			}
		});
		Actor closeButton = new ImageButton(new TextureRegionDrawable(TextureCache.load("images/ui/btn_close.png")));
		closeButton.setPosition((panelX + panelWidth - 74), (panelY + panelHeight - 80));
		closeButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				closeDialog();
			}
		});

		// The previous dialog's stage is released before a new one replaces it.
		if (stage != null) stage.dispose();
		stage = new Stage() {
			@Override
			public boolean keyDown(int keyCode) {
				if (keyCode == Input.Keys.BACK) {
					closeDialog();
				}
				return super.keyDown(keyCode);
			}
		};

		stage.addActor(backgroundImage);
		stage.addActor(titleLabel);
		stage.addActor(subtitleLabel);
		stage.addActor(rewardButton);
		stage.addActor(videoBtn);
		stage.addActor(closeButton);
		// Input moves to the new stage only after all its actors are added.
		Gdx.input.setInputProcessor(stage);
		Gdx.input.setCatchBackKey(true);
	}

	public static void setTitle(String title) {
		titleLabel.setText(title);
	}
}

/*
 * Shows a language picker on its own scene2d stage, with English and Hindi buttons over a skin
 * background. showLanguageDialog stores the return mode and game in static fields, rebuilds fonts
 * and buttons, replaces the stage and gives it the input. updateStage steps and draws that stage
 * and needs showLanguageDialog to have run first. Picking a button or pressing Back clears
 * isShowing, then either opens a fresh LobbyScreen or returns input to LobbyScreen.hudScreen,
 * depending on the return mode.
 */
package app.ui.panel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import app.gamehelper.MainGame;
import app.game.screen.LobbyScreen;
import app.belrato.game.GameAssets;
import app.belrato.game.GameSettings;
import app.belrato.game.Layout;

public class LanguageDialog {
	static MainGame game;
	static Stage stage;
	public static boolean isShowing;

	static BitmapFont hindiFont;

	private static BitmapFont englishFont;
	private static TextButton hindiButton;
	private static TextButton englishButton;
	static Image dialogBackground;

	/**
	 * Copied from retMode so the button listeners, which fire later, know which exit to take.
	 */
	static int returnMode;

	/**
	 * Sizes sit on a 16-by-9 grid: with screenHeight 900, dialogHeight is 100 * 3.7 = 370 and
	 * contentY is 290.
	 */
	public static float dialogHeight = (Layout.screenHeight / 9f) * 3.7f;
	public static float contentWidth = (Layout.screenWidth / 16f) * 6;
	/**
	 * The box starts at 5/16 and is 6/16 wide, so it ends at 11/16 and is centred horizontally.
	 */
	public static float contentX = (Layout.screenWidth / 16f) * 5;
	public static float contentY = (Layout.screenHeight / 9f) * 2.9f;

	/**
	 * Generates both fonts from the same TTF on every call. Each generator is disposed right after
	 * use, and the fonts are kept in static fields; the previous call's fonts are disposed first.
	 */
	public static void buildLanguageButtons() {
		if (englishFont != null) englishFont.dispose();
		if (hindiFont != null) hindiFont.dispose();
		FreeTypeFontGenerator.FreeTypeFontParameter fontParameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		// Font size scales with screen height: 900 / 160 * 7 = 39.375, truncated to 39 pixels.
		fontParameter.size = (int) ((Layout.screenHeight / 160f) * 7);
		fontParameter.color = Color.WHITE;
		// The English font is generated before characters is set, so it uses the parameter's
		// default character set.
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("font/NotoSans-Bold-1.ttf"));
		englishFont = generator.generateFont(fontParameter);
		generator.dispose();

		// The same style object is reused for the Hindi button below, with only its font swapped
		// before that button is built.
		TextButton.TextButtonStyle languageStyle = new TextButton.TextButtonStyle();
		languageStyle.up = GameAssets.uiSkin.getDrawable("button5");
		languageStyle.down = GameAssets.uiSkin.getDrawable("button5");
		languageStyle.font = englishFont;
		englishButton = new TextButton("English", languageStyle);
		// Rows are in units of dialogHeight / 3.7: English starts at row 2 and Hindi at row 0.5,
		// each 1.2 rows tall, leaving a 0.3-row gap. The 1/6 offset and 4/6 width centre both
		// buttons in the box.
		englishButton.setPosition(contentX + contentWidth / 6, contentY + 2 * (dialogHeight / 3.7f));
		englishButton.setHeight((dialogHeight / 3.7f) * 1.2f);
		englishButton.setWidth((contentWidth / 6) * 4);
		englishButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeListener.ChangeEvent event, Actor actor) {
				selectLanguage("English");
			}
		});
		// A second generator is opened because the first was disposed; fontParameter keeps its
		// size and color and only gains the characters set.
		FreeTypeFontGenerator hindiFontGenerator = new FreeTypeFontGenerator(Gdx.files.internal("font/NotoSans-Bold-1.ttf"));
		// Devanagari glyphs needed for the Hindi label
		fontParameter.characters = "\u0900\u0901\u0902\u0903\u0904\u0905\u0906\u0907\u0908\u0909\u090a\u090b\u090c\u090d\u090e\u090f\u0910\u0911\u0912\u0913\u0914\u0915\u0916\u0917\u0918\u0919\u091a\u091b\u091c\u091d\u091e\u091f\u0920\u0921\u0922\u0923\u0924\u0925\u0926\u0927\u0928\u0929\u092a\u092b\u092c\u092d\u092e\u092f\u0930\u0931\u0932\u0933\u0934\u0935\u0936\u0937\u0938\u0939\u093a\u093b\u093c\u093d\u093e\u093f\u0940\u0941\u0942\u0943\u0944\u0945\u0946\u0947\u0948\u0949\u094a\u094b\u094c\u094d\u094e\u094f\u0952\u0951\u0953\u0954\u0955\u0956\u0957\u0915\u093c\u0916\u093c\u0917\u093c\u091c\u093c\u0921\u093c\u0922\u093c\u092b\u093c\u092f\u093c\u0960\u0961\u0962\u0963\u0964\u0965";
		hindiFont = hindiFontGenerator.generateFont(fontParameter);
		hindiFontGenerator.dispose();

		languageStyle.font = hindiFont;
		hindiButton = new TextButton("\u093f\u0939\u0902\u0926\u0940", languageStyle);
		hindiButton.setPosition(contentX + contentWidth / 6, contentY + (dialogHeight / 3.7f) * 0.5f);
		hindiButton.setHeight((dialogHeight / 3.7f) * 1.2f);
		hindiButton.setWidth((contentWidth / 6) * 4);
		hindiButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeListener.ChangeEvent event, Actor actor) {
				selectLanguage("Hindi");
			}
		});
	}

	/**
	 * stage is null until showLanguageDialog has run once.
	 */
	public static void updateStage() {
		stage.act();
		stage.draw();
	}

	/**
	 * With retMode 1, leaving the dialog creates a new LobbyScreen. Any other value goes back to
	 * LobbyScreen.hudScreen.
	 */
	public static void showLanguageDialog(final MainGame mainGame, final int retMode) {
		returnMode = retMode;
		game = mainGame;
		// A new background Image is made on every call, so no actor from an earlier dialog is
		// reused.
		dialogBackground = new Image(GameAssets.uiSkin.getDrawable("dialogback"));
		dialogBackground.setPosition(contentX, contentY);
		dialogBackground.setWidth(contentWidth);
		dialogBackground.setHeight(dialogHeight);
		// Fonts and buttons are rebuilt before the new stage exists so the fresh actors can be
		// added to it below.
		buildLanguageButtons();
		// The previous dialog's stage is released before a new one replaces it.
		if (stage != null) stage.dispose();
		stage = new Stage() {
			@Override
			public boolean keyDown(int keyCode) {
				if (keyCode == Input.Keys.BACK) {
					isShowing = false;
					// With retMode 1, backing out still stores English, exactly as if English had
					// been picked. The handler uses the captured retMode and mainGame, not the
					// static fields.
					if (retMode == 1) {
						GameSettings.setLanguage("English");
						Layout.applyLanguage("English");
						mainGame.setScreen(new LobbyScreen(mainGame));
					} else {
						Gdx.input.setInputProcessor(LobbyScreen.hudScreen);
					}
				}
				// The key still goes on to Stage so focused actors receive it.
				return super.keyDown(keyCode);
			}
		};
		stage.addActor(dialogBackground);
		stage.addActor(englishButton);
		stage.addActor(hindiButton);
		isShowing = true;
		// Input now goes only to this stage until a choice or Back hands it elsewhere.
		Gdx.input.setInputProcessor(stage);
	}

	/**
	 * Stores and applies the language before leaving, then picks the exit from returnMode; it uses
	 * the static game set by showLanguageDialog, so that method must have run first.
	 */
	static void selectLanguage(String lang) {
		GameSettings.setLanguage(lang);
		Layout.applyLanguage(lang);
		isShowing = false;

		if (returnMode == 1) {
			game.setScreen(new LobbyScreen(game));
			return;
		} else {
			// The lobby HUD is laid out again after the language change, before input returns to
			// it.
			LobbyScreen.hudScreen.layoutButtons();
			Gdx.input.setInputProcessor(LobbyScreen.hudScreen);
		}
	}
}

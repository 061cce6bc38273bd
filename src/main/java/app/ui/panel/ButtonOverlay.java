package app.ui.panel;

import app.belrato.game.Layout;

import com.badlogic.gdx.scenes.scene2d.Stage;

public class ButtonOverlay {
	static Stage stage;
	/**
	 * These sizes are computed once at class load from Layout units, so later changes to those
	 * units are not reflected.
	 */
	public static float buttonWidth = Layout.unitHeight * 5;
	public static float buttonHeight = Layout.unitWidth * 6;
	public static float buttonX = (Layout.screenWidth / 2f) - (buttonHeight / 2);
	public static float buttonY = (Layout.screenHeight / 2f) - (buttonWidth / 2);

	public static boolean shown;

	public static void clearStage() {
		stage.act();
		stage.draw();
	}
}

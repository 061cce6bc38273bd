/*
 * Keeps a button rectangle centred on screen and sized in Layout units, plus a shown flag and a
 * static stage that updateStage steps and draws.
 */
package app.ui.panel;

import app.belrato.game.Layout;

import com.badlogic.gdx.scenes.scene2d.Stage;

public class ButtonOverlay {
	static Stage stage;
	public static float buttonHeight = Layout.unitHeight * 5;
	public static float buttonWidth = Layout.unitWidth * 6;
	public static float buttonX = (Layout.screenWidth / 2f) - (buttonWidth / 2);
	public static float buttonY = (Layout.screenHeight / 2f) - (buttonHeight / 2);

	public static boolean shown;

	public static void updateStage() {
		stage.act();
		stage.draw();
	}
}

/*
 * Holds panel sizes on a 16-by-9 screen grid and a shown flag; ResultDialog.updateStage draws this
 * stage only while shown is true.
 */
package app.ui.panel;

import app.belrato.game.Layout;

import com.badlogic.gdx.scenes.scene2d.Stage;

public class ShopOverlay {
	static Stage stage;
	public static float panelWidth = (Layout.screenHeight / 9f) * 5;
	public static float columnWidth = (Layout.screenWidth / 16f) * 9;
	public static float rowHeight = (Layout.screenWidth / 16f) * 3.5f;
	public static float marginY = (Layout.screenHeight / 9f) * 2;
	public static boolean shown;

	public static void updateStage() {
		stage.act();
		stage.draw();
	}
}

package app.ui.panel;

import app.belrato.game.Layout;

public class ShopOverlay {
	static d.a.a.y.a.h stage;
	/**
	 * These sizes are computed once at class load from Layout, so later changes to the screen
	 * values are not reflected.
	 */
	public static float panelWidth = (Layout.screenHeight / 9f) * 5;
	public static float columnWidth = (Layout.screenWidth / 16f) * 9;
	public static float rowHeight = (Layout.screenWidth / 16f) * 3.5f;
	public static float marginY = (Layout.screenHeight / 9f) * 2;
	public static boolean shown;

	public static void clearStage() {
		stage.Q();
		stage.b0();
	}
}

/*
 * Shows a spinning loading image over a background while assets load, then does one-time setup and
 * opens the lobby screen. create starts loading and builds the loading visuals. render draws them
 * each frame and polls onAssetsLoaded until loading reports done. Only then do the tween
 * accessors, GameAssets, the language and the first screen get set up, and super.render starts
 * drawing that screen.
 */
package app.gamehelper;

import aurelienribon.tweenengine.Tween;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import app.game.screen.LobbyScreen;
import app.belrato.game.LabelTweenAccessor;
import app.belrato.game.Assets;
import app.belrato.game.TextureCache;
import app.belrato.game.GameAssets;
import app.belrato.game.GameSettings;
import app.belrato.game.Layout;
import app.game.gamehelper.common.SpriteTweenAccessor;

import java.util.Locale;

public class MainGame extends Game {
    /**
     * Static so other code can reach the host callbacks; each new MainGame replaces the previous
     * value.
     */
    public static GameHelperListener helper;
    public SpriteBatch batch;
    Image loadingImage;
    /**
     * Guards the setup in onAssetsLoaded so it runs a single time.
     */
    boolean initialized = false;
    Assets assets;

    public MainGame(GameHelperListener gameHelper) {
        helper = gameHelper;
    }

    @Override
    public void dispose() {
        GameSettings.doNothing();
        GameAssets.dispose();
        // assets is created in create, so dispose must not run before create.
        assets.dispose();
        batch.dispose();
    }

    @Override
    public void create() {
        assets = new Assets();
        // Loading goes on across frames: render polls assets.manager.update() until it reports
        // true.
        assets.load();
        GameSettings.loadPreferences();
        batch = new SpriteBatch();

        Label.LabelStyle labelStyle = new Label.LabelStyle();
        BitmapFont font = new BitmapFont();
        font.getData().setScale(2.0f);
        font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        labelStyle.font = font;
        labelStyle.fontColor = Color.RED;

        loadingImage = new Image(TextureCache.load("images/loading.png"));
        float loadingWidth = loadingImage.getWidth();
        float loadingHeight = loadingImage.getHeight();
        // The image turns 99999 degrees clockwise over 100 seconds of action time, about 1000
        // degrees per second; with the fixed act step below, that is about 5 degrees per frame for
        // 20000 frames.
        loadingImage.addAction(Actions.rotateBy(-99999.0F, 100.0F));
        // The origin is put at the centre so the image spins in place instead of about its corner.
        loadingImage.setOrigin(loadingWidth / 2, loadingHeight / 2);
        int screenWidth = Gdx.graphics.getWidth();
        int screenHeight = Gdx.graphics.getHeight();
        // Centres the image in screen pixels; screenWidth/2 is integer division, so a width of
        // 1081 gives 540.
        loadingImage.setPosition(screenWidth/2 - loadingImage.getWidth()/2, screenHeight/2 - loadingImage.getHeight()/2);

        // Must be set here, before render reads it every frame.
        GameAssets.lobbyBackground = TextureCache.load("images/lobby_bg.jpg");
    }

    @Override
    public void render() {
        Gdx.gl20.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
        // color buffer bit
        Gdx.gl20.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
        // The background is stretched to Layout.width by Layout.height from the bottom-left
        // corner.
        batch.draw(GameAssets.lobbyBackground, 0, 0, Layout.width, Layout.height);
        // A fixed step of 0.005 is used instead of the real frame time, so the spin speed depends
        // on the frame rate.
        loadingImage.act(0.005F);
        loadingImage.draw(batch, 1.0F);
        batch.end();
        // Polled every frame; initialized makes the setup run only once after update() turns true.
        onAssetsLoaded();
        // Game.render draws the current screen only once onAssetsLoaded has set one.
        super.render();
    }

    public void onAssetsLoaded() {
        // update() is evaluated first, so it keeps being called every frame even after initialized
        // is true.
        if(assets.manager.update() && !initialized) {
            initialized = true;
            Tween.registerAccessor(Sprite.class, new SpriteTweenAccessor());
            Tween.registerAccessor(Label.class, new LabelTweenAccessor());
            GameAssets.loadAssets(assets);
            String defaultLanguage = "English";
            // Only a device language code of "hi" selects Hindi; any other, such as "fr", falls
            // back to English.
            String language = Locale.getDefault().getLanguage().toLowerCase();
            if (language.equals("hi")) {
                defaultLanguage = "Hindi";
            }
            // Stored only while none is set, so a chosen or restored language stays.
            if (GameSettings.getLanguage().equals("NotSet")) GameSettings.setLanguage(defaultLanguage);
            // Layout gets the stored language, which may differ from the device default.
            Layout.setLanguage(GameSettings.getLanguage());
            setScreen(new LobbyScreen(this));
        }
    }
}

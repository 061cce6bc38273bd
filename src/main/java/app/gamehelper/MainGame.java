package app.gamehelper;

import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.g2d.m;

import d.a.a.h;
import app.game.screen.GameScreen2;
import app.belrato.game.ActorTweenAccessor2;
import app.belrato.game.Assets;
import app.belrato.game.Assets2;
import app.belrato.game.GameAssets;
import app.belrato.game.GameSettings;
import app.belrato.game.Layout;
import app.game.gamehelper.common.SpriteTweenAccessor;

import java.util.Locale;

public class MainGame extends h {
    public static GameHelperListener helper;
    public m batch;
    d.a.a.y.a.k.e loadingImage;
    boolean initialized = false;
    Assets assets;

    public MainGame(GameHelperListener gameHelper) {
        helper = gameHelper;
    }

    @Override
    public void a() {
        GameSettings.doNothing();
        GameAssets.dispose();
        // assets is created in d, so a must not run before d.
        assets.dispose();
        batch.a();
    }

    @Override
    public void d() {
        assets = new Assets();
        assets.load();
        GameSettings.loadPreferences();
        batch = new m();

        d.a.a.y.a.k.h.a_2 skinConfig = new d.a.a.y.a.k.h.a_2();
        com.badlogic.gdx.graphics.g2d.c_2 font = new com.badlogic.gdx.graphics.g2d.c_2();
        font.m().T(2.0f);
        d.a.a.v.h texture = font.s().f();
        d.a.a.v.m.b_2 linear = d.a.a.v.m.b_2.Linear;
        texture.L(linear, linear);
        skinConfig.a = font;
        skinConfig.b = d.a.a.v.b_2.A;

        loadingImage = new d.a.a.y.a.k.e(Assets2.load("images/loading.png"));
        float loadingWidth = loadingImage.I();
        float loadingHeight = loadingImage.y();
        loadingImage.k(d.a.a.y.a.j.a_2.c(-99999.0F, 100.0F));
        loadingImage.b0(loadingWidth / 2, loadingHeight / 2);
        int screenWidth = d.a.a.i.b.getWidth();
        int screenHeight = d.a.a.i.b.getHeight();
        // Integer halving: a 1080-wide screen and a 300-wide image give x = 540 - 150 = 390.
        loadingImage.e0(screenWidth/2 - loadingImage.I()/2, screenHeight/2 - loadingImage.y()/2);

        // Must be set here, before e reads it every frame.
        GameAssets.lobbyBackground = Assets2.load("images/lobby_bg.jpg");
    }

    @Override
    public void e() {
        d.a.a.i.h.d(0.0F, 0.0F, 0.0F, 1.0F);
        // color buffer bit
        d.a.a.i.h.e0(16384);
        batch.D();
        batch.G(GameAssets.lobbyBackground, 0, 0, Layout.width, Layout.height);
        // A fixed 0.005 step each frame, independent of real frame time.
        loadingImage.j(0.005F);
        loadingImage.s(batch, 1.0F);
        batch.h();
        // Polled every frame; initialized makes the setup run only once after h0() turns true.
        onAssetsLoaded();
        super.e();
    }

    public void onAssetsLoaded() {
        if(assets.manager.h0() && !initialized) {
            initialized = true;
            // Accessors are registered before assets load and before the screen is created.
            c.a.d_2.C(l.class, new SpriteTweenAccessor());
            c.a.d_2.C(d.a.a.y.a.k.h.class, new ActorTweenAccessor2());
            GameAssets.loadAssets(assets);
            String defaultLanguage = "English";
            // Only the language code hi selects Hindi; every other locale falls back to English.
            String language = Locale.getDefault().getLanguage().toLowerCase();
            if (language.equals("hi")) {
                defaultLanguage = "Hindi";
            }
            // Stored only while none is set, so a chosen or restored language stays.
            if (GameSettings.getLanguage().equals("NotSet")) GameSettings.setLanguage(defaultLanguage);
            Layout.setLanguage(GameSettings.getLanguage());
            f(new GameScreen2(this));
        }
    }
}

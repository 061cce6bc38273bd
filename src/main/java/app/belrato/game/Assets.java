/*
 * Declares descriptors for the game's fonts, atlases and sounds and queues them all on one
 * AssetManager. The sound and atlas descriptors are fixed, but the five font descriptors stay null
 * until load runs, because their pixel sizes depend on Layout.dpi. load only queues the work, so
 * the manager has to finish loading before any asset is fetched from it. dispose frees everything
 * the manager loaded.
 */
package app.belrato.game;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGeneratorLoader;
import com.badlogic.gdx.graphics.g2d.freetype.FreetypeFontLoader;
import com.badlogic.gdx.utils.Array;

public class Assets {


    /**
     * Set only by load; each call replaces them with new descriptors.
     */
    public static AssetDescriptor<BitmapFont> fontMedium;
    public static AssetDescriptor<BitmapFont> fontLarge;
    public static AssetDescriptor<BitmapFont> fontHuge;
    public static AssetDescriptor<BitmapFont> fontSmall;
    public static AssetDescriptor<BitmapFont> fontTiny;

    public static final AssetDescriptor<Sound> yourTurnSound = new AssetDescriptor<>("sounds/your_turn.mp3", Sound.class);
    public static final AssetDescriptor<TextureAtlas> cardsAtlas = new AssetDescriptor<>("poker_cards.atlas", TextureAtlas.class);
    public static final AssetDescriptor<Sound> riseSound = new AssetDescriptor<>("sounds/rise.mp3", Sound.class);
    public static final AssetDescriptor<Sound> buttonClickSound = new AssetDescriptor<>("sounds/button_click.mp3", Sound.class);
    public static final AssetDescriptor<Sound> packSound = new AssetDescriptor<>("sounds/pack.mp3", Sound.class);
    public static final AssetDescriptor<Sound> cardDealSound = new AssetDescriptor<>("sounds/card_deal.mp3", Sound.class);
    public static final AssetDescriptor<Sound> seenSound = new AssetDescriptor<>("sounds/seen.mp3", Sound.class);
    public static final AssetDescriptor<Sound> timerTickSound = new AssetDescriptor<>("sounds/timmer_ticking.mp3", Sound.class);
    public static final AssetDescriptor<Sound> rewardSound = new AssetDescriptor<>("sounds/Reward.mp3", Sound.class);
    public static final AssetDescriptor<Sound> gameOverSound = new AssetDescriptor<>("sounds/GameOver.mp3", Sound.class);
    public static final AssetDescriptor<TextureAtlas> uiAtlas = new AssetDescriptor<>("images/ui/ui.atlas", TextureAtlas.class);
    public static final AssetDescriptor<TextureAtlas> winnerAnimAtlas = new AssetDescriptor<>("animations/winnerAnim/winnerlight.atlas", TextureAtlas.class);
    public static final AssetDescriptor<TextureAtlas> avatarAtlas = new AssetDescriptor<>("images/avatar/avatar.atlas", TextureAtlas.class);
    public static final AssetDescriptor<TextureAtlas> cardTypeAtlas = new AssetDescriptor<>("images/cardtype/cardtype.atlas", TextureAtlas.class);

    /**
     * Owns every loaded asset; disposing it frees fonts, atlases and sounds together.
     */
    public AssetManager manager = new AssetManager();

    public void dispose(){
        manager.dispose();
    }

    public void load () {
        InternalFileHandleResolver resolver = new InternalFileHandleResolver();
        // These loaders are registered before any font is queued, so a BitmapFont asking for a
        // .ttf file is generated through FreeType from the same internal file resolver.
        manager.setLoader(FreeTypeFontGenerator.class, new FreeTypeFontGeneratorLoader(resolver));
        manager.setLoader(BitmapFont.class, ".ttf", new FreetypeFontLoader(resolver));


        Array<AssetDescriptor<BitmapFont>> fontModels = new Array<>();
        // Base sizes at 160 dpi, in the order tiny, small, medium, large, huge that the
        // assignments after the loop rely on.
        int[] fontSize = {6, 8, 10, 21, 61};

        for (int i = 0, length = fontSize.length; i < length; i++) {
            int size = fontSize[i];
            FreetypeFontLoader.FreeTypeFontLoaderParameter parameter = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
            parameter.fontFileName = "font/NotoSans-Bold-1.ttf";
            FreeTypeFontGenerator.FreeTypeFontParameter fontParameters = parameter.fontParameters;

            // Scales by screen density and truncates; at 320 dpi size 10 gives 20, and at 240 dpi
            // size 21 gives 31.5, cut to 31.
            fontParameters.size = (int) (Layout.dpi / 160.0F * size);
            fontParameters.color = Color.WHITE;
            // Only the characters in Layout.fontCharacters are rendered into the font.
            fontParameters.characters = Layout.fontCharacters;

            // All five descriptors name the same font file and differ only in the parameter that
            // carries the pixel size.
            AssetDescriptor<BitmapFont> modelForSpecificTextSize = new AssetDescriptor<>("font/NotoSans-Bold-1.ttf", BitmapFont.class, parameter);
            manager.load(modelForSpecificTextSize);
            fontModels.add(modelForSpecificTextSize);
        }

        // Picked by position, so reordering fontSize changes which size each field gets.
        fontTiny = fontModels.get(0);
        fontSmall = fontModels.get(1);
        fontMedium = fontModels.get(2);
        fontLarge = fontModels.get(3);
        fontHuge = fontModels.get(4);

        // Atlases and sounds are queued after the fonts; the manager loads them as it updates.
        manager.load(winnerAnimAtlas);
        manager.load(avatarAtlas);
        manager.load(uiAtlas);
        manager.load(cardTypeAtlas);
        manager.load(cardsAtlas);

        manager.load(yourTurnSound);
        manager.load(riseSound);
        manager.load(packSound);
        manager.load(cardDealSound);
        manager.load(seenSound);
        manager.load(timerTickSound);
        manager.load(gameOverSound);
        manager.load(rewardSound);
        manager.load(buttonClickSound);

    }
}

package app.belrato.game;

import com.badlogic.gdx.graphics.g2d.c_2;
import com.badlogic.gdx.graphics.g2d.n;
import d.a.a.r.a_2;
import d.a.a.r.e;
import d.a.a.s.b_2;

public class Assets {


    public static a_2<c_2> fontMedium;
    public static a_2<c_2> fontLarge;
    public static a_2<c_2> fontHuge;
    public static a_2<c_2> fontSmall;
    public static a_2<c_2> fontTiny;

    public static final a_2<b_2> yourTurnSound = new a_2<>("sounds/your_turn.mp3", b_2.class);
    public static final a_2<n> cardsAtlas = new a_2<>("poker_cards.atlas", n.class);
    public static final a_2<b_2> riseSound = new a_2<>("sounds/rise.mp3", b_2.class);
    public static final a_2<b_2> buttonClickSound = new a_2<>("sounds/button_click.mp3", b_2.class);
    public static final a_2<b_2> packSound = new a_2<>("sounds/pack.mp3", b_2.class);
    public static final a_2<b_2> cardDealSound = new a_2<>("sounds/card_deal.mp3", b_2.class);
    public static final a_2<b_2> seenSound = new a_2<>("sounds/seen.mp3", b_2.class);
    public static final a_2<b_2> timerTickSound = new a_2<>("sounds/timmer_ticking.mp3", b_2.class);
    public static final a_2<b_2> rewardSound = new a_2<>("sounds/Reward.mp3", b_2.class);
    public static final a_2<b_2> gameOverSound = new a_2<>("sounds/GameOver.mp3", b_2.class);
    public static final a_2<n> uiAtlas = new a_2<>("images/ui/ui.atlas", n.class);
    public static final a_2<n> winnerAnimAtlas = new a_2<>("animations/winnerAnim/winnerlight.atlas", n.class);
    public static final a_2<n> avatarAtlas = new a_2<>("images/avatar/avatar.atlas", n.class);
    public static final a_2<n> cardTypeAtlas = new a_2<>("images/cardtype/cardtype.atlas", n.class);

    public e manager = new e();

    public void dispose(){
        manager.a();
    }

    public void load () {
        d.a.a.r.g.q.a_2 resolver = new d.a.a.r.g.q.a_2();
        manager.c0(com.badlogic.gdx.graphics.g2d.freetype.a_2.class, new com.badlogic.gdx.graphics.g2d.freetype.b_2(resolver));
        manager.d0(c_2.class, ".ttf", new com.badlogic.gdx.graphics.g2d.freetype.c_2(resolver));


        com.badlogic.gdx.utils.a_2<a_2<c_2>> fontModels = new com.badlogic.gdx.utils.a_2<>();
        int[] fontSize = {6, 8, 10, 21, 61};

        for (int i = 0, length = fontSize.length; i < length; i++) {
            int size = fontSize[i];
            com.badlogic.gdx.graphics.g2d.freetype.c_2.a_2 parameter = new com.badlogic.gdx.graphics.g2d.freetype.c_2.a_2();
            parameter.b = "font/NotoSans-Bold-1.ttf";
            com.badlogic.gdx.graphics.g2d.freetype.a_2.c_2 c = parameter.c;

            c.a = (int) (Layout.dpi / 160.0F * size);
            c.d_4 = d.a.a.v.b_2.a;
            c.t = Layout.fontCharacters;

            a_2<c_2> modelForSpecificTextSize = new a_2<>("font/NotoSans-Bold-1.ttf", c_2.class, parameter);
            manager.Z(modelForSpecificTextSize);
            fontModels.b(modelForSpecificTextSize);
        }

        fontTiny = fontModels.get(0);
        fontSmall = fontModels.get(1);
        fontMedium = fontModels.get(2);
        fontLarge = fontModels.get(3);
        fontHuge = fontModels.get(4);

        manager.Z(winnerAnimAtlas);
        manager.Z(avatarAtlas);
        manager.Z(uiAtlas);
        manager.Z(cardTypeAtlas);
        manager.Z(cardsAtlas);

        manager.Z(yourTurnSound);
        manager.Z(riseSound);
        manager.Z(packSound);
        manager.Z(cardDealSound);
        manager.Z(seenSound);
        manager.Z(timerTickSound);
        manager.Z(gameOverSound);
        manager.Z(rewardSound);
        manager.Z(buttonClickSound);

    }
}

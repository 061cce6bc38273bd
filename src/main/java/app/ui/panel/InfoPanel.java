package app.ui.panel;

import app.belrato.game.Assets2;
import app.belrato.game.GameAssets;
import app.belrato.game.GameHudScreen;
import app.belrato.game.Layout;
import app.game.hud.PokerGame;
import d.a.a.i;
import d.a.a.y.a.b_2;
import d.a.a.y.a.k.e;
import d.a.a.y.a.k.h;
import d.a.a.y.a.k.h.a_2;
import d.a.a.y.a.k.k;
import d.a.a.y.a.k.p;
import d.a.a.y.a.k.q;
import d.a.a.y.a.k.x;
import d.a.a.y.a.l.d_2;

/** Modal panel with a scrollable list of texts and example card hands. */
public class InfoPanel {
    /**
     * These four bounds are computed once, when the class is first loaded, from the Layout values
     * at that moment; later changes to Layout.screenWidth or screenHeight do not move the panel.
     * The panel takes 8/9 of the screen height and half its width, starting a quarter in from the
     * left, so it is centred horizontally: with a 1600 wide screen, panelWidth is 800 and panelX
     * is 400, leaving 400 on each side.
     */
    public static float panelHeight = Layout.screenHeight / 9f * 8f;
    public static float panelWidth = Layout.screenWidth / 16f * 8f;
    public static float panelX = Layout.screenWidth / 16f * 4;
    /**
     * The bottom edge sits at 1/12 of the screen height, and with the 8/9 height the top lands at
     * 35/36: 90 and 1050 on a 1080 high screen.
     */
    public static float panelY = Layout.screenHeight / 12f;
    static PokerGame playerData;
    static GameHudScreen game;
    static h listTable;
    static a_2 listStyle;
    static p contentTable;
    static k window;
    public static boolean isOpen = false;
    static d.a.a.y.a.h stage;

    public static void closePanel () {
        isOpen = false;
        // playerData and game are set only by show, so calling closePanel before the first show
        // throws a NullPointerException here.
        if (playerData.isEndRound() || playerData.isRunningRound() || playerData.isStartRound()) { playerData.nextPhase = playerData.phase; playerData.resetTimers(); }
        // This passes game to the same i.d.b call that show uses with the panel's stage; keep the
        // two calls paired.
        i.d.b(game);
    }

    static public void refreshStage () {
        // stage is set only by show, so calling this before the first show throws a
        // NullPointerException.
        stage.Q();
        stage.b0();
    }

    /**
     * Each call builds every actor and a new stage from scratch and overwrites the static fields,
     * so closePanel and refreshStage always act on what the latest show built.
     */
    static public void show (GameHudScreen g, PokerGame pd) {
        game = g;
        playerData = pd;
        contentTable = new p();
        window = new k(contentTable);
        window.f1(true, false);
        // The window is inset by 0.3/8 of panelWidth on both sides: with panelWidth 800 it starts
        // 30 in and is 740 wide, ending 30 short of the right edge. Vertically, with panelHeight
        // 960 it starts 24 + 20 = 44 above panelY and is 780 high, so its top at 824 stays below
        // the title band that starts at 840.
        window.X(panelX + panelWidth / 8f * 0.3f, panelY + panelHeight / 8f * 0.2f + 20, panelWidth / 8f * 7.4f,
            panelHeight / 8f * 6.5f);

        b_2 background = new e(new d.a.a.y.a.l.i(new com.badlogic.gdx.graphics.g2d.f(Assets2.get("images/ui/bg_small.png"))));
        background.e0(panelX, panelY);
        background.m0(panelWidth);
        background.a0(panelHeight);

        b_2 closeButton = new d.a.a.y.a.k.f(new d.a.a.y.a.l.l(Assets2.get("images/ui/btn_close.png")));
        // These are fixed offsets of 74 and 80 from the panel's top-right corner; unlike the other
        // positions, they do not scale with the screen.
        closeButton.e0(panelX + panelWidth - 74f, panelY + panelHeight - 80f);

        closeButton.m(new d_2() {
            @Override public void l (d.a.a.y.a.f event, float x, float y) {
                closePanel();
            }
        });

        listStyle = new a_2();
        listStyle.c = new d.a.a.y.a.l.i(new com.badlogic.gdx.graphics.g2d.f(Assets2.get("images/ui/bg_small.png")));
        listStyle.a = GameAssets.fontSmall;

        listTable = new h(Layout.infoTitle, listStyle);
        listTable.y0(1);
        // A quarter in from the left with half the width keeps the title centred. It fills the top
        // eighth of the panel, 840 to 960 above panelY when panelHeight is 960.
        listTable.e0(panelX + panelWidth / 8f * 2f, panelY + panelHeight / 8f * 7f);
        listTable.i0(panelWidth / 8f * 4f, panelHeight / 8f);

        // Each six-card hand is a row of overlapping cards stepped by cardWidth / 3. The first
        // three cards sit at 0, 1/3 and 2/3 of cardWidth, and the next three start at cardWidth +
        // cardWidth / 3, so the step between the two groups is twice the normal one. With
        // cardWidth 90 the x values are 0, 30, 60, 120, 150 and 180.
        b_2 h1_a = new e(GameAssets.heartAce);
        h1_a.e0(0, 0);
        h1_a.i0(Layout.cardWidth, Layout.cardHeight);

        b_2 c1_a = new e(GameAssets.clubAce);
        c1_a.e0(Layout.cardWidth / 3, 0);
        c1_a.i0(Layout.cardWidth, Layout.cardHeight);

        b_2 d1_a = new e(GameAssets.diamondAce);
        d1_a.e0(Layout.cardWidth / 3 * 2, 0);
        d1_a.i0(Layout.cardWidth, Layout.cardHeight);

        b_2 h1_k = new e(GameAssets.heartKing);
        h1_k.e0(Layout.cardWidth + Layout.cardWidth / 3, 0);
        h1_k.i0(Layout.cardWidth, Layout.cardHeight);

        b_2 c1_k = new e(GameAssets.clubKing);
        c1_k.e0(Layout.cardWidth + Layout.cardWidth / 3 + Layout.cardWidth / 3, 0);
        c1_k.i0(Layout.cardWidth, Layout.cardHeight);

        b_2 d1_k = new e(GameAssets.diamondKing);
        d1_k.e0(Layout.cardWidth + Layout.cardWidth / 3 + Layout.cardWidth / 3 * 2, 0);
        d1_k.i0(Layout.cardWidth, Layout.cardHeight);

        // The three-card hands use only the first three offsets: 0, cardWidth / 3 and 2 *
        // cardWidth / 3.
        b_2 h1_2 = new e(GameAssets.heart2);
        h1_2.e0(0, 0);
        h1_2.i0(Layout.cardWidth, Layout.cardHeight);

        b_2 c1_2 = new e(GameAssets.club2);
        c1_2.e0(Layout.cardWidth / 3, 0);
        c1_2.i0(Layout.cardWidth, Layout.cardHeight);

        b_2 d1_2 = new e(GameAssets.diamond2);
        d1_2.e0(Layout.cardWidth / 3 * 2, 0);
        d1_2.i0(Layout.cardWidth, Layout.cardHeight);

        b_2 h2_a = new e(GameAssets.heartAce);
        h2_a.e0(0, 0);
        h2_a.i0(Layout.cardWidth, Layout.cardHeight);

        b_2 h2_k = new e(GameAssets.heartKing);
        h2_k.e0(Layout.cardWidth / 3, 0);
        h2_k.i0(Layout.cardWidth, Layout.cardHeight);

        b_2 h2_q = new e(GameAssets.heartQueen);
        h2_q.e0(Layout.cardWidth / 3 * 2, 0);
        h2_q.i0(Layout.cardWidth, Layout.cardHeight);

        b_2 s2_a = new e(GameAssets.spadeAce);
        s2_a.e0(Layout.cardWidth + Layout.cardWidth / 3, 0);
        s2_a.i0(Layout.cardWidth, Layout.cardHeight);

        b_2 s2_2 = new e(GameAssets.spade2);
        s2_2.e0(Layout.cardWidth + Layout.cardWidth / 3 + Layout.cardWidth / 3, 0);
        s2_2.i0(Layout.cardWidth, Layout.cardHeight);

        b_2 s2_3 = new e(GameAssets.spade3);
        s2_3.e0(Layout.cardWidth + Layout.cardWidth / 3 + Layout.cardWidth / 3 * 2, 0);
        s2_3.i0(Layout.cardWidth, Layout.cardHeight);

        b_2 d2_2 = new e(GameAssets.diamond2);
        d2_2.e0(0, 0);
        d2_2.i0(Layout.cardWidth, Layout.cardHeight);

        b_2 d2_3 = new e(GameAssets.diamond3);
        d2_3.e0(Layout.cardWidth / 3, 0);
        d2_3.i0(Layout.cardWidth, Layout.cardHeight);

        b_2 d2_4 = new e(GameAssets.diamond4);
        d2_4.e0(Layout.cardWidth / 3 * 2, 0);
        d2_4.i0(Layout.cardWidth, Layout.cardHeight);

        b_2 h3_a = new e(GameAssets.heartAce);
        h3_a.e0(0, 0);
        h3_a.i0(Layout.cardWidth, Layout.cardHeight);

        b_2 s3_k = new e(GameAssets.spadeKing);
        s3_k.e0(Layout.cardWidth / 3, 0);
        s3_k.i0(Layout.cardWidth, Layout.cardHeight);

        b_2 d3_q = new e(GameAssets.diamondQueen);
        d3_q.e0(Layout.cardWidth / 3 * 2, 0);
        d3_q.i0(Layout.cardWidth, Layout.cardHeight);

        b_2 d3_a = new e(GameAssets.diamondAce);
        d3_a.e0(Layout.cardWidth + Layout.cardWidth / 3, 0);
        d3_a.i0(Layout.cardWidth, Layout.cardHeight);

        b_2 s3_2 = new e(GameAssets.spade2);
        s3_2.e0(Layout.cardWidth + Layout.cardWidth / 3 + Layout.cardWidth / 3, 0);
        s3_2.i0(Layout.cardWidth, Layout.cardHeight);

        b_2 h3_3 = new e(GameAssets.heart3);
        h3_3.e0(Layout.cardWidth + Layout.cardWidth / 3 + Layout.cardWidth / 3 * 2, 0);
        h3_3.i0(Layout.cardWidth, Layout.cardHeight);

        // The numbers in the card variable names do not always match the group a card ends up in;
        // for example, h4_2 goes into j_d3 and d9_10 into j_h8. Go by the p0 calls below.
        b_2 h4_2 = new e(GameAssets.heart2);
        h4_2.e0(0, 0);
        h4_2.i0(Layout.cardWidth, Layout.cardHeight);

        b_2 s4_3 = new e(GameAssets.spade3);
        s4_3.e0(Layout.cardWidth / 3, 0);
        s4_3.i0(Layout.cardWidth, Layout.cardHeight);

        b_2 d4_4 = new e(GameAssets.diamond4);
        d4_4.e0(Layout.cardWidth / 3 * 2, 0);
        d4_4.i0(Layout.cardWidth, Layout.cardHeight);

        b_2 h5_a = new e(GameAssets.heartAce);
        h5_a.e0(0, 0);
        h5_a.i0(Layout.cardWidth, Layout.cardHeight);

        b_2 h5_k = new e(GameAssets.heartKing);
        h5_k.e0(Layout.cardWidth / 3, 0);
        h5_k.i0(Layout.cardWidth, Layout.cardHeight);

        b_2 h5_j = new e(GameAssets.heartJack);
        h5_j.e0(Layout.cardWidth / 3 * 2, 0);
        h5_j.i0(Layout.cardWidth, Layout.cardHeight);

        b_2 c5_a = new e(GameAssets.clubAce);
        c5_a.e0(Layout.cardWidth + Layout.cardWidth / 3, 0);
        c5_a.i0(Layout.cardWidth, Layout.cardHeight);

        b_2 c5_k = new e(GameAssets.clubKing);
        c5_k.e0(Layout.cardWidth + Layout.cardWidth / 3 + Layout.cardWidth / 3, 0);
        c5_k.i0(Layout.cardWidth, Layout.cardHeight);

        b_2 c5_10 = new e(GameAssets.club10);
        c5_10.e0(Layout.cardWidth + Layout.cardWidth / 3 + Layout.cardWidth / 3 * 2, 0);
        c5_10.i0(Layout.cardWidth, Layout.cardHeight);

        b_2 d5_2 = new e(GameAssets.diamond2);
        d5_2.e0(0, 0);
        d5_2.i0(Layout.cardWidth, Layout.cardHeight);

        b_2 d5_3 = new e(GameAssets.diamond3);
        d5_3.e0(Layout.cardWidth / 3, 0);
        d5_3.i0(Layout.cardWidth, Layout.cardHeight);

        b_2 d5_5 = new e(GameAssets.diamond5);
        d5_5.e0(Layout.cardWidth / 3 * 2, 0);
        d5_5.i0(Layout.cardWidth, Layout.cardHeight);

        b_2 h6_a = new e(GameAssets.heartAce);
        h6_a.e0(0, 0);
        h6_a.i0(Layout.cardWidth, Layout.cardHeight);

        b_2 c6_a = new e(GameAssets.clubAce);
        c6_a.e0(Layout.cardWidth / 3, 0);
        c6_a.i0(Layout.cardWidth, Layout.cardHeight);

        b_2 d6_k = new e(GameAssets.diamondKing);
        d6_k.e0(Layout.cardWidth / 3 * 2, 0);
        d6_k.i0(Layout.cardWidth, Layout.cardHeight);

        b_2 h6_k = new e(GameAssets.heartKing);
        h6_k.e0(Layout.cardWidth + Layout.cardWidth / 3, 0);
        h6_k.i0(Layout.cardWidth, Layout.cardHeight);

        b_2 c6_k = new e(GameAssets.clubKing);
        c6_k.e0(Layout.cardWidth + Layout.cardWidth / 3 + Layout.cardWidth / 3, 0);
        c6_k.i0(Layout.cardWidth, Layout.cardHeight);

        b_2 d6_j = new e(GameAssets.diamondJack);
        d6_j.e0(Layout.cardWidth + Layout.cardWidth / 3 + Layout.cardWidth / 3 * 2, 0);
        d6_j.i0(Layout.cardWidth, Layout.cardHeight);

        b_2 h7_2 = new e(GameAssets.heart2);
        h7_2.e0(0, 0);
        h7_2.i0(Layout.cardWidth, Layout.cardHeight);

        b_2 c7_2 = new e(GameAssets.club2);
        c7_2.e0(Layout.cardWidth / 3, 0);
        c7_2.i0(Layout.cardWidth, Layout.cardHeight);

        b_2 d7_3 = new e(GameAssets.diamond3);
        d7_3.e0(Layout.cardWidth / 3 * 2, 0);
        d7_3.i0(Layout.cardWidth, Layout.cardHeight);

        b_2 h8_a = new e(GameAssets.heartAce);
        h8_a.e0(0, 0);
        h8_a.i0(Layout.cardWidth, Layout.cardHeight);

        b_2 c8_k = new e(GameAssets.clubKing);
        c8_k.e0(Layout.cardWidth / 3, 0);
        c8_k.i0(Layout.cardWidth, Layout.cardHeight);

        b_2 d8_j = new e(GameAssets.diamondJack);
        d8_j.e0(Layout.cardWidth / 3 * 2, 0);
        d8_j.i0(Layout.cardWidth, Layout.cardHeight);

        b_2 h8_a2 = new e(GameAssets.heartAce);
        h8_a2.e0(Layout.cardWidth + Layout.cardWidth / 3, 0);
        h8_a2.i0(Layout.cardWidth, Layout.cardHeight);

        b_2 c8_k2 = new e(GameAssets.clubKing);
        c8_k2.e0(Layout.cardWidth + Layout.cardWidth / 3 + Layout.cardWidth / 3, 0);
        c8_k2.i0(Layout.cardWidth, Layout.cardHeight);

        b_2 d9_10 = new e(GameAssets.diamond10);
        d9_10.e0(Layout.cardWidth + Layout.cardWidth / 3 + Layout.cardWidth / 3 * 2, 0);
        d9_10.i0(Layout.cardWidth, Layout.cardHeight);

        b_2 h9_2 = new e(GameAssets.heart2);
        h9_2.e0(0, 0);
        h9_2.i0(Layout.cardWidth, Layout.cardHeight);

        b_2 c9_3 = new e(GameAssets.club3);
        c9_3.e0(Layout.cardWidth / 3, 0);
        c9_3.i0(Layout.cardWidth, Layout.cardHeight);

        b_2 d9_5 = new e(GameAssets.diamond5);
        d9_5.e0(Layout.cardWidth / 3 * 2, 0);
        d9_5.i0(Layout.cardWidth, Layout.cardHeight);

        // Each hand pairs a six-card group with a three-card group. The x offsets set above, not
        // the order of the p0 calls, decide where each card sits.
        d.a.a.y.a.e j_h1 = new x();
        j_h1.p0(h1_a);
        j_h1.p0(c1_a);
        j_h1.p0(d1_a);
        j_h1.p0(h1_k);
        j_h1.p0(c1_k);
        j_h1.p0(d1_k);
        d.a.a.y.a.e j_d1 = new x();
        j_d1.p0(h1_2);
        j_d1.p0(c1_2);
        j_d1.p0(d1_2);

        d.a.a.y.a.e j_h2 = new x();
        j_h2.p0(h2_a);
        j_h2.p0(h2_k);
        j_h2.p0(h2_q);
        j_h2.p0(s2_a);
        j_h2.p0(s2_2);
        j_h2.p0(s2_3);
        d.a.a.y.a.e j_d2 = new x();
        j_d2.p0(d2_2);
        j_d2.p0(d2_3);
        j_d2.p0(d2_4);

        d.a.a.y.a.e j_h3 = new x();
        j_h3.p0(h3_a);
        j_h3.p0(s3_k);
        j_h3.p0(d3_q);
        j_h3.p0(d3_a);
        j_h3.p0(s3_2);
        j_h3.p0(h3_3);
        d.a.a.y.a.e j_d3 = new x();
        j_d3.p0(h4_2);
        j_d3.p0(s4_3);
        j_d3.p0(d4_4);

        d.a.a.y.a.e j_h5 = new x();
        j_h5.p0(h5_a);
        j_h5.p0(h5_k);
        j_h5.p0(h5_j);
        j_h5.p0(c5_a);
        j_h5.p0(c5_k);
        j_h5.p0(c5_10);
        d.a.a.y.a.e j_d5 = new x();
        j_d5.p0(d5_2);
        j_d5.p0(d5_3);
        j_d5.p0(d5_5);

        d.a.a.y.a.e j_h6 = new x();
        j_h6.p0(h6_a);
        j_h6.p0(c6_a);
        j_h6.p0(d6_k);
        j_h6.p0(h6_k);
        j_h6.p0(c6_k);
        j_h6.p0(d6_j);
        d.a.a.y.a.e j_d6 = new x();
        j_d6.p0(h7_2);
        j_d6.p0(c7_2);
        j_d6.p0(d7_3);

        d.a.a.y.a.e j_h8 = new x();
        j_h8.p0(h8_a);
        j_h8.p0(c8_k);
        j_h8.p0(d8_j);
        j_h8.p0(h8_a2);
        j_h8.p0(c8_k2);
        j_h8.p0(d9_10);
        d.a.a.y.a.e j_d8 = new x();
        j_d8.p0(h9_2);
        j_d8.p0(c9_3);
        j_d8.p0(d9_5);

        q.a_2 lTableAStyle = new q.a_2();
        lTableAStyle.p = GameAssets.fontSmall;

        // listStyle2 and listStyle3 share fontScore and differ only in b, which only listStyle2
        // sets. The hand headings and hand rows use listStyle2, while the intro and note texts use
        // listStyle3.
        a_2 listStyle2 = new a_2();
        listStyle2.a = GameAssets.fontScore;
        listStyle2.b = d.a.a.v.b_2.w_2;
        a_2 listStyle3 = new a_2();
        listStyle3.a = GameAssets.fontScore;
        // Content is added top to bottom in the order of these K0 calls, with b1() between rows,
        // so moving a block of calls moves that block in the list.
        contentTable.K0(new h(Layout.introText, listStyle3)).n(window.I()).j(panelWidth / 16f).c(6);
        contentTable.b1();
        contentTable.K0(new h(Layout.introSubText, listStyle3)).n(window.I()).j(panelWidth / 16f).c(6);
        contentTable.b1();
        contentTable.K0(new h(Layout.firstHandText, listStyle2)).n(window.I()).j(panelWidth / 16f).c(6);
        contentTable.b1();
        // Every hand row has the same five cells: the six-card group, an empty label, two "●"
        // labels, then the three-card group.
        contentTable.K0(j_h1).n(Layout.cardWidth * 2).g(Layout.cardHeight).k(Layout.cardWidth / 3).j(panelWidth / 16f);
        contentTable.K0(new h("", listStyle2));
        contentTable.K0(new h("●", listStyle2));
        contentTable.K0(new h("●", listStyle2));
        contentTable.K0(j_d1).n(Layout.cardWidth).g(Layout.cardHeight).j(panelWidth / 16f);
        contentTable.b1();
        contentTable.K0(new h(Layout.secondHandText, listStyle2)).n(window.I()).j(panelWidth / 16f).c(6);
        contentTable.b1();
        contentTable.K0(j_h2).n(Layout.cardWidth * 2).g(Layout.cardHeight).k(Layout.cardWidth / 3).j(panelWidth / 16f);
        contentTable.K0(new h("", listStyle2));
        contentTable.K0(new h("●", listStyle2));
        contentTable.K0(new h("●", listStyle2));
        contentTable.K0(j_d2).n(Layout.cardWidth).g(Layout.cardHeight).j(panelWidth / 16f);
        contentTable.b1();
        contentTable.K0(new h(Layout.thirdHandText, listStyle2)).n(window.I()).j(panelWidth / 16f).c(6);
        contentTable.b1();
        contentTable.K0(j_h3).n(Layout.cardWidth * 2).g(Layout.cardHeight).k(Layout.cardWidth / 3).j(panelWidth / 16f);
        contentTable.K0(new h("", listStyle2));
        contentTable.K0(new h("●", listStyle2));
        contentTable.K0(new h("●", listStyle2));
        contentTable.K0(j_d3).n(Layout.cardWidth).g(Layout.cardHeight).j(panelWidth / 16f);
        contentTable.b1();
        contentTable.K0(new h(Layout.fourthHandText, listStyle2)).n(window.I()).j(panelWidth / 16f).c(6);
        contentTable.b1();
        contentTable.K0(j_h5).n(Layout.cardWidth * 2).g(Layout.cardHeight).k(Layout.cardWidth / 3).j(panelWidth / 16f);
        contentTable.K0(new h("", listStyle2));
        contentTable.K0(new h("●", listStyle2));
        contentTable.K0(new h("●", listStyle2));
        contentTable.K0(j_d5).n(Layout.cardWidth).g(Layout.cardHeight).j(panelWidth / 16f);
        contentTable.b1();
        contentTable.K0(new h(Layout.fifthHandText, listStyle2)).n(window.I()).j(panelWidth / 16f).c(6);
        contentTable.b1();
        contentTable.K0(j_h6).n(Layout.cardWidth * 2).g(Layout.cardHeight).k(Layout.cardWidth / 3).j(panelWidth / 16f);
        contentTable.K0(new h("", listStyle2));
        contentTable.K0(new h("●", listStyle2));
        contentTable.K0(new h("●", listStyle2));
        contentTable.K0(j_d6).n(Layout.cardWidth).g(Layout.cardHeight).j(panelWidth / 16f);
        contentTable.b1();
        contentTable.K0(new h(Layout.sixthHandText, listStyle2)).n(window.I()).j(panelWidth / 16f).c(6);
        contentTable.b1();
        contentTable.K0(j_h8).n(Layout.cardWidth * 2).g(Layout.cardHeight).k(Layout.cardWidth / 3).j(panelWidth / 16f);
        contentTable.K0(new h("", listStyle2));
        contentTable.K0(new h("●", listStyle2));
        contentTable.K0(new h("●", listStyle2));
        contentTable.K0(j_d8).n(Layout.cardWidth).g(Layout.cardHeight).j(panelWidth / 16f);
        contentTable.b1();
        contentTable.K0(new h(Layout.handsFooterText, listStyle2)).n(window.I()).j(panelWidth / 16f).c(6);
        contentTable.b1();
        contentTable.K0(new h(Layout.firstNoteText, listStyle3)).n(window.I()).j(panelWidth / 16f).c(6);
        contentTable.b1();
        contentTable.K0(new h(Layout.secondNoteText, listStyle3)).n(window.I()).j(panelWidth / 16f).c(6);
        contentTable.b1();
        contentTable.K0(new h(Layout.thirdNoteText, listStyle3)).n(window.I()).j(panelWidth / 16f).c(6);
        contentTable.b1();
        contentTable.K0(new h(Layout.fourthNoteText, listStyle3)).n(window.I()).j(panelWidth / 16f).c(6);
        contentTable.b1();
        contentTable.K0(new h(Layout.fifthNoteText, listStyle3)).n(window.I()).j(panelWidth / 16f).c(6);
        contentTable.b1();
        contentTable.K0(new h(Layout.sixthNoteText, listStyle3)).n(window.I()).j(panelWidth / 16f).c(6);
        contentTable.b1();
        contentTable.K0(new h(Layout.seventhNoteText, listStyle3)).n(window.I()).j(panelWidth / 16f).c(6);

        // The previous panel's stage is released before a new one replaces it.
        if (stage != null) stage.a();
        stage = new d.a.a.y.a.h() {
            @Override public boolean I (int keycode) {
                // 4 is the Android back key
                if (keycode == 4) closePanel();
                // Returning the super result lets the key go on through the normal handling after
                // the panel closes.
                return super.I(keycode);
            }
        };
        // Actors are added in this order: background first, then the title, the window, and the
        // close button last.
        stage.T(background);
        stage.T(listTable);
        stage.T(window);
        stage.T(closeButton);

        i.d.b(stage);
        i.d.a(true);

        // isOpen turns true only after the stage is built and handed to i.d.b.
        isOpen = true;
    }
}

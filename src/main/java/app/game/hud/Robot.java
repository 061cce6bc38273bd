package app.game.hud;

import app.belrato.game.GameSettings;
import app.belrato.game.Layout;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class Robot {


    public int level;
    public String action = "";
    public int handKind;
    public boolean shownToHuman = false;
    public boolean cardsShown = false;
    public boolean inPlay = true;
    public boolean seen = false;
    boolean aggressive;
    boolean fast;
    public int seat;
    public List<HashMap<String,Integer>> cards;
    public int wins;
    public long startMoney;
    public long lastStake;
    String name;
    private long money;

    public Robot(String name, int type) {
        this.name = name;
        this.seat = type;

        // setMoney also writes back through GameSettings, so loading re-saves the stored amount.
        this.setMoney(GameSettings.getPlayerMoney(type));
        cards = new ArrayList<>();
        this.wins = 0;

    }


    public String getLabel(){

        return Layout.translate(action);
    }

    public long getMoney() {
        return money;
    }


    public void reset() {

        cards.clear();
        this.lastStake = 0;
        this.seen = false;
        this.shownToHuman = false;
        this.cardsShown = false;
        this.inPlay = true;
        // Both traits are re-rolled independently on every reset.
        this.aggressive = new Random().nextBoolean();
        this.fast = new Random().nextBoolean();
        level = GameSettings.getLevel(seat);
        action = "";
        // Seat 5 keeps its money, startMoney and name across resets. Every other seat is restocked.
        if (seat != 5) {

            // About a thousand times stake. The cast to long truncates toward zero.
            setMoney((long) ((RoundController.stake) / 0.001f));
            // Snapshot of the fresh stack, for later comparison.
            this.startMoney = this.money;
            this.name = "Robot" + seat;
        }
    }


    public void setMoney(long money) {
        this.money = money;
        GameSettings.setPlayerMoney(seat, money);
    }
}

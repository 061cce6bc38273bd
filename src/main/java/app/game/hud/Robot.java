package app.game.hud;

import app.belrato.game.GameSettings;
import app.belrato.game.Layout;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class Robot {


    public int speed;
    public String title = "";
    public int score;
    public boolean busy = false;
    public boolean active = false;
    public boolean ready = true;
    public boolean done = false;
    boolean aggressive;
    boolean fast;
    public int type;
    public List<HashMap<String,Integer>> history;
    public int index;
    public long lastTime;
    public long elapsed;
    String name;
    private long money;

    public Robot(String name, int type) {
        this.name = name;
        this.type = type;

        // setTime also writes back through GameSettings, so loading re-saves the stored amount.
        this.setTime(GameSettings.getPlayerMoney(type));
        history = new ArrayList<>();
        this.index = 0;

    }


    public String getLabel(){

        return Layout.translate(title);
    }

    public long getTime() {
        return money;
    }


    public void reset() {

        history.clear();
        this.elapsed = 0;
        this.done = false;
        this.busy = false;
        this.active = false;
        this.ready = true;
        // Both traits are re-rolled independently on every reset.
        this.aggressive = new Random().nextBoolean();
        this.fast = new Random().nextBoolean();
        speed = GameSettings.getLevel(type);
        title = "";
        // Type 5 keeps its money, lastTime and name across resets. Every other type is restocked.
        if (type != 5) {

            // About a thousand times pickBaseBet. The cast to long truncates toward zero.
            setTime((long) ((RoundController.pickBaseBet) / 0.001f));
            // Snapshot of the fresh stack, for later comparison.
            this.lastTime = this.money;
            this.name = "Robot" + type;
        }
    }


    public void setTime(long money) {
        this.money = money;
        GameSettings.setPlayerMoney(type, money);
    }
}

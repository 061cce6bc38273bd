/*
 * Holds the ordered list of SaveEntry values that GameSettings.restoreFromFile reads by position
 * after JSON parsing.
 */
package app.belrato.game;

import java.util.ArrayList;

public class SaveData {
    private ArrayList<SaveEntry> entries;

    /**
     * Starts with an empty list, so getEntries is not null after default construction.
     */
    public SaveData() {
        setEntries(new ArrayList<SaveEntry>());
    }

    public ArrayList<SaveEntry> getEntries() {
        return(entries);
    }

    public SaveData setEntries(ArrayList<SaveEntry> entries) {
        this.entries = entries;
        return(this);
    }
}

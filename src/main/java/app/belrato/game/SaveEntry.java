/*
 * Wraps one string value from the backup file, read only through getValue.
 */
package app.belrato.game;

public class SaveEntry {
    private String value;

    public String getValue() {
        return(value);
    }
}

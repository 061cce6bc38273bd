/*
 * Holds one global on/off switch that any code can read or set.
 */
package app.gamehelper;

public class Flags {
    public static boolean enabled;
}

/*
 * Stand-in for libGDX's AndroidApplicationConfiguration. The launcher creates it with its
 * defaults and hands it to a_2.M; the stand-in backend reads nothing from it.
 */
package d.a.a.t.a;

public class c_2 {
}

package d.a.a.t.a;

/**
 * Stand-in for libGDX's AndroidApplicationConfiguration. The launcher creates it with its
 * defaults and hands it to {@link a_2#M}; the stand-in backend reads nothing from it.
 */
public class c_2 {
}

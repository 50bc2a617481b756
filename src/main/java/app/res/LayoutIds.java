/*
 * Holds two named int values, a and b, set once at class initialization.
 */
package app.res;

public abstract class LayoutIds {
    public static int a;
    public static int b;

    static {
        LayoutIds.a = 2131427370;
        LayoutIds.b = 2131427382;
    }
}

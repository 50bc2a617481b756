/*
 * Holds a single int value in field a, set at class initialization.
 */
package app.res;

public abstract class ThemeIds {
    public static int a;

    static {
        ThemeIds.a = 2131820544;
    }
}

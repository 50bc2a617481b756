/*
 * Holds two consecutive int values, a and b, set at class initialization.
 */
package app.res.common;

public abstract class StyleIds {
    public static int a;
    public static int b;

    static {
        StyleIds.a = 2132018449;
        StyleIds.b = 2132018450;
    }
}

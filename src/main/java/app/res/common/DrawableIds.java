/*
 * Holds one int value in field a, set at class initialization.
 */
package app.res.common;

public abstract class DrawableIds {
    public static int a;

    static {
        a = 0x7f0800d0;
    }
}

/*
 * Holds ten named int values in static fields, set once and in increasing order by the static
 * initializer on first use. Fields d, e and f are consecutive, 2131231185 to 2131231187.
 */
package app.res;

public abstract class DrawableIds {
    public static int a;
    public static int b;
    public static int c;
    public static int d;
    public static int e;
    public static int f;
    public static int g;
    public static int h;
    public static int i;
    public static int j;

    static {
        DrawableIds.a = 2131230976;
        DrawableIds.b = 2131231153;
        DrawableIds.c = 2131231155;
        DrawableIds.d = 2131231185;
        DrawableIds.e = 2131231186;
        DrawableIds.f = 2131231187;
        DrawableIds.g = 2131231196;
        DrawableIds.h = 2131231199;
        DrawableIds.i = 2131231205;
        DrawableIds.j = 2131231221;
    }
}

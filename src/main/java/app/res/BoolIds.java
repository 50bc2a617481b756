/*
 * Holds six named int values in static fields, set once and in increasing order by the static
 * initializer on first use.
 */
package app.res;

public abstract class BoolIds {
    public static int a;
    public static int b;
    public static int c;
    public static int d;
    public static int e;
    public static int f;

    static {
        BoolIds.a = 2131099775;
        BoolIds.b = 2131100587;
        BoolIds.c = 2131100619;
        BoolIds.d = 2131100646;
        BoolIds.e = 2131100647;
        BoolIds.f = 2131100650;
    }
}

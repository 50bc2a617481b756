/*
 * Holds six named int values set once at class initialization. Field a equals app.res.ViewIds.a,
 * and b to d are consecutive.
 */
package app.res.common;

public abstract class ViewIds {
    public static int a;
    public static int b;
    public static int c;
    public static int d;
    public static int e;
    public static int f;

    static {
        ViewIds.a = 2131362041;
        ViewIds.b = 2131362099;
        ViewIds.c = 2131362100;
        ViewIds.d = 2131362101;
        ViewIds.e = 2131362110;
        ViewIds.f = 2131362709;
    }
}

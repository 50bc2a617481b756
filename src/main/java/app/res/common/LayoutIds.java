/*
 * Holds four named int values, a to d, set at class initialization to the consecutive values
 * 2131558481 to 2131558484.
 */
package app.res.common;

public abstract class LayoutIds {
    public static int a;
    public static int b;
    public static int c;
    public static int d;

    static {
        LayoutIds.a = 2131558481;
        LayoutIds.b = 2131558482;
        LayoutIds.c = 2131558483;
        LayoutIds.d = 2131558484;
    }
}

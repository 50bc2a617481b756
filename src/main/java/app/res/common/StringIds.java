/*
 * Holds seven named int values set once at class initialization. None equals any value in
 * app.res.StringIds, because all of them lie between that class's e and f.
 */
package app.res.common;

public abstract class StringIds {
    public static int a;
    public static int b;
    public static int c;
    public static int d;
    public static int e;
    public static int f;
    public static int g;

    static {
        StringIds.a = 2131951895;
        StringIds.b = 2131951897;
        StringIds.c = 2131951898;
        StringIds.d = 2131951901;
        StringIds.e = 2131951914;
        StringIds.f = 2131951915;
        StringIds.g = 2131951916;
    }
}

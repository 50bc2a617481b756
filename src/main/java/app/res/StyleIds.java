/*
 * Holds twenty-nine named int values in public static fields, each assigned once by the static
 * initializer on first use. A class with the same simple name in app.res.common holds two more
 * values, both higher than any here.
 */
package app.res;

public abstract class StyleIds {
    /**
     * A, B and C are assigned last, after z.
     */
    public static int A;
    public static int B;
    public static int C;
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
    public static int k;
    public static int l;
    public static int m;
    public static int n;
    public static int o;
    public static int p;
    public static int q;
    public static int r;
    public static int s;
    public static int t;
    public static int u;
    public static int v;
    public static int w;
    public static int x;
    public static int y;
    public static int z;

    static {
        // Values mostly rise in assignment order, but t (2132018357) is larger than u
        // (2132018353). Field order therefore does not imply value order.
        StyleIds.a = 2132017507;
        StyleIds.b = 2132017596;
        StyleIds.c = 2132017711;
        StyleIds.d = 2132017778;
        StyleIds.e = 2132017824;
        StyleIds.f = 2132018107;
        StyleIds.g = 2132018108;
        StyleIds.h = 2132018109;
        StyleIds.i = 2132018111;
        StyleIds.j = 2132018115;
        StyleIds.k = 2132018116;
        StyleIds.l = 2132018117;
        StyleIds.m = 2132018182;
        StyleIds.n = 2132018231;
        StyleIds.o = 2132018281;
        StyleIds.p = 2132018284;
        StyleIds.q = 2132018330;
        StyleIds.r = 2132018331;
        StyleIds.s = 2132018339;
        StyleIds.t = 2132018357;
        StyleIds.u = 2132018353;
        StyleIds.v = 2132018363;
        StyleIds.w = 2132018364;
        StyleIds.x = 2132018367;
        StyleIds.y = 2132018371;
        StyleIds.z = 2132018372;
        StyleIds.A = 2132018396;
        StyleIds.B = 2132018431;
        StyleIds.C = 2132018439;
    }
}

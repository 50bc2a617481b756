/*
 * Holds thirty named int values in public static fields, assigned once in the static initializer
 * when the class is first used. The fields are not final, so they cannot serve as switch case
 * labels; compare them with == or if/else chains instead.
 */
package app.res;

public abstract class ColorIds {
    /**
     * The uppercase fields are declared first but assigned last, after z.
     */
    public static int A;
    public static int B;
    public static int C;
    public static int D;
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
        // Values strictly increase from a through z and then A through D. Fields a to f form a run
        // of six consecutive values, 2131558489 to 2131558494.
        ColorIds.a = 2131558489;
        ColorIds.b = 2131558490;
        ColorIds.c = 2131558491;
        ColorIds.d = 2131558492;
        ColorIds.e = 2131558493;
        ColorIds.f = 2131558494;
        ColorIds.g = 2131558501;
        ColorIds.h = 2131558502;
        ColorIds.i = 2131558503;
        ColorIds.j = 2131558526;
        ColorIds.k = 2131558527;
        ColorIds.l = 2131558534;
        ColorIds.m = 2131558535;
        ColorIds.n = 2131558536;
        ColorIds.o = 2131558538;
        ColorIds.p = 2131558539;
        ColorIds.q = 2131558540;
        ColorIds.r = 2131558566;
        ColorIds.s = 2131558567;
        ColorIds.t = 2131558568;
        ColorIds.u = 2131558570;
        ColorIds.v = 2131558572;
        ColorIds.w = 2131558575;
        ColorIds.x = 2131558576;
        ColorIds.y = 2131558577;
        ColorIds.z = 2131558578;
        ColorIds.A = 2131558581;
        ColorIds.B = 2131558582;
        ColorIds.C = 2131558588;
        ColorIds.D = 2131558589;
    }
}

/*
 * Holds fifty-eight named int values in public static fields, each written exactly once by the
 * static initializer when the class is first initialized. A class with the same simple name exists
 * in app.res.common, and field a holds 2131362041 in both classes, so a comparison against either
 * field gives the same result. Because no field is final, these values cannot be used as switch
 * case labels.
 */
package app.res;

/**
 * Abstract with only static members, so it cannot be instantiated directly.
 */
public abstract class ViewIds {
    public static int A;
    public static int B;
    public static int C;
    public static int D;
    public static int E;
    public static int F;
    public static int G;
    public static int H;
    public static int I;
    public static int J;
    public static int K;
    public static int L;
    public static int M;
    public static int N;
    public static int O;
    public static int P;
    public static int Q;
    public static int R;
    public static int S;
    public static int T;
    public static int U;
    public static int V;
    public static int W;
    public static int X;
    public static int Y;
    public static int Z;
    public static int a;
    public static int a0;
    public static int b;
    public static int b0;
    public static int c;
    public static int c0;
    public static int d;
    public static int d0;
    public static int e;
    public static int e0;
    public static int f;
    public static int f0;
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
        // Values strictly increase in assignment order, from a (2131362041) to f0 (2131362981), so
        // every field is distinct.
        ViewIds.a = 2131362041;
        ViewIds.b = 2131362081;
        ViewIds.c = 2131362085;
        ViewIds.d = 2131362109;
        ViewIds.e = 2131362126;
        ViewIds.f = 2131362172;
        ViewIds.g = 2131362174;
        ViewIds.h = 2131362175;
        ViewIds.i = 2131362294;
        ViewIds.j = 2131362359;
        ViewIds.k = 2131362460;
        ViewIds.l = 2131362461;
        ViewIds.m = 2131362462;
        ViewIds.n = 2131362465;
        ViewIds.o = 2131362467;
        ViewIds.p = 2131362468;
        ViewIds.q = 2131362470;
        ViewIds.r = 2131362477;
        ViewIds.s = 2131362506;
        ViewIds.t = 2131362508;
        ViewIds.u = 2131362509;
        ViewIds.v = 2131362510;
        ViewIds.w = 2131362511;
        ViewIds.x = 2131362513;
        ViewIds.y = 2131362514;
        ViewIds.z = 2131362515;
        // Fields x through B form a consecutive run, 2131362513 to 2131362517, that continues
        // across the switch from lowercase to uppercase names.
        ViewIds.A = 2131362516;
        ViewIds.B = 2131362517;
        ViewIds.C = 2131362520;
        ViewIds.D = 2131362527;
        ViewIds.E = 2131362529;
        ViewIds.F = 2131362530;
        ViewIds.G = 2131362531;
        ViewIds.H = 2131362532;
        ViewIds.I = 2131362533;
        // J through Q are consecutive, 2131362542 to 2131362549; R then skips one value to
        // 2131362551.
        ViewIds.J = 2131362542;
        ViewIds.K = 2131362543;
        ViewIds.L = 2131362544;
        ViewIds.M = 2131362545;
        ViewIds.N = 2131362546;
        ViewIds.O = 2131362547;
        ViewIds.P = 2131362548;
        ViewIds.Q = 2131362549;
        ViewIds.R = 2131362551;
        ViewIds.S = 2131362766;
        ViewIds.T = 2131362810;
        ViewIds.U = 2131362828;
        ViewIds.V = 2131362829;
        ViewIds.W = 2131362916;
        ViewIds.X = 2131362917;
        // Y through d0 are consecutive, 2131362919 to 2131362924, crossing into the names with a 0
        // suffix.
        ViewIds.Y = 2131362919;
        ViewIds.Z = 2131362920;
        ViewIds.a0 = 2131362921;
        ViewIds.b0 = 2131362922;
        ViewIds.c0 = 2131362923;
        ViewIds.d0 = 2131362924;
        ViewIds.e0 = 2131362941;
        ViewIds.f0 = 2131362981;
    }
}

/*
 * Holds fifty-four named int values in public static fields, each set once by the static
 * initializer when the class is first initialized. Nothing here computes or checks anything; other
 * code reads the fields directly. Because the fields are not final, each read happens at run time
 * instead of being copied into callers as a compile-time constant.
 */
package app.res;

/**
 * Abstract and with no instance members, so it cannot be instantiated directly and is used only
 * through its static fields.
 */
public abstract class AttrIds {
    /**
     * Every field here is an int that defaults to 0. Reading any of them from another class first
     * triggers class initialization, so callers see the value the static initializer assigned.
     */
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
        // Assignment order (lowercase, then uppercase, then a0 and b0) differs from declaration
        // order. This does no harm because each field is written exactly once and no assignment
        // reads another field. In this order the values strictly increase, from a (2130968674) to
        // b0 (2130970104), so no two fields are equal.
        AttrIds.a = 2130968674;
        AttrIds.b = 2130968712;
        AttrIds.c = 2130968714;
        AttrIds.d = 2130968792;
        AttrIds.e = 2130968807;
        AttrIds.f = 2130968874;
        AttrIds.g = 2130968876;
        AttrIds.h = 2130968890;
        AttrIds.i = 2130968897;
        AttrIds.j = 2130968979;
        AttrIds.k = 2130969058;
        AttrIds.l = 2130969059;
        AttrIds.m = 2130969060;
        AttrIds.n = 2130969062;
        AttrIds.o = 2130969283;
        AttrIds.p = 2130969284;
        AttrIds.q = 2130969478;
        AttrIds.r = 2130969479;
        AttrIds.s = 2130969483;
        AttrIds.t = 2130969493;
        AttrIds.u = 2130969494;
        AttrIds.v = 2130969501;
        AttrIds.w = 2130969504;
        AttrIds.x = 2130969514;
        AttrIds.y = 2130969520;
        AttrIds.z = 2130969521;
        AttrIds.A = 2130969561;
        AttrIds.B = 2130969575;
        AttrIds.C = 2130969578;
        AttrIds.D = 2130969579;
        AttrIds.E = 2130969581;
        AttrIds.F = 2130969583;
        AttrIds.G = 2130969584;
        AttrIds.H = 2130969585;
        AttrIds.I = 2130969590;
        AttrIds.J = 2130969591;
        AttrIds.K = 2130969593;
        AttrIds.L = 2130969594;
        AttrIds.M = 2130969613;
        AttrIds.N = 2130969630;
        AttrIds.O = 2130969740;
        AttrIds.P = 2130969751;
        AttrIds.Q = 2130969785;
        AttrIds.R = 2130969786;
        AttrIds.S = 2130969787;
        AttrIds.T = 2130969820;
        AttrIds.U = 2130969821;
        AttrIds.V = 2130969824;
        AttrIds.W = 2130969881;
        AttrIds.X = 2130969898;
        AttrIds.Y = 2130969925;
        AttrIds.Z = 2130969940;
        AttrIds.a0 = 2130969962;
        AttrIds.b0 = 2130970104;
    }
}

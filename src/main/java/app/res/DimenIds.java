/*
 * Holds seventy-three named int values in public static fields, each assigned exactly once by the
 * static initializer when the class is first initialized. The initializer fills three groups in
 * order: lowercase, then uppercase, then a0 to u0. Callers read the fields directly; none is
 * final, so each read goes through the field and returns whatever it holds at that moment.
 */
package app.res;

/**
 * Abstract and without instance members, so it is used only through its static fields.
 */
public abstract class DimenIds {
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
    /**
     * The a0 through u0 fields extend the naming past z and Z. Although a0 sits next to a in
     * declaration order, it is assigned after Z.
     */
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
    public static int g0;
    public static int h;
    public static int h0;
    public static int i;
    public static int i0;
    public static int j;
    public static int j0;
    public static int k;
    public static int k0;
    public static int l;
    public static int l0;
    public static int m;
    public static int m0;
    public static int n;
    public static int n0;
    public static int o;
    public static int o0;
    public static int p;
    public static int p0;
    public static int q;
    public static int q0;
    public static int r;
    public static int r0;
    public static int s;
    public static int s0;
    public static int t;
    public static int t0;
    public static int u;
    public static int u0;
    public static int v;
    public static int w;
    public static int x;
    public static int y;
    public static int z;

    static {
        // Values strictly increase in assignment order, from a (2131165297) to u0 (2131166239), so
        // every field holds a distinct value.
        DimenIds.a = 2131165297;
        DimenIds.b = 2131165298;
        DimenIds.c = 2131165300;
        DimenIds.d = 2131165301;
        DimenIds.e = 2131165306;
        DimenIds.f = 2131165307;
        DimenIds.g = 2131165309;
        DimenIds.h = 2131165314;
        DimenIds.i = 2131165324;
        DimenIds.j = 2131165339;
        DimenIds.k = 2131165340;
        DimenIds.l = 2131165343;
        DimenIds.m = 2131165345;
        DimenIds.n = 2131165346;
        DimenIds.o = 2131165380;
        DimenIds.p = 2131165381;
        DimenIds.q = 2131165384;
        DimenIds.r = 2131165385;
        DimenIds.s = 2131165386;
        DimenIds.t = 2131165389;
        DimenIds.u = 2131165393;
        DimenIds.v = 2131165395;
        DimenIds.w = 2131165446;
        DimenIds.x = 2131165448;
        // The hexadecimal literals are ordinary int values in the same sequence. 0x7F07010A equals
        // 2131165450, two above x, and 0x7F07010B equals 2131165451, so the increasing order holds
        // across the change of notation.
        DimenIds.y = 0x7F07010A;
        DimenIds.z = 0x7F07010B;
        // The gap from A (2131165657) to B (2131165839) shows that neighbouring fields are not
        // contiguous. Nothing in this class relies on them being so.
        DimenIds.A = 2131165657;
        DimenIds.B = 2131165839;
        DimenIds.C = 2131165846;
        DimenIds.D = 2131165849;
        DimenIds.E = 2131165988;
        DimenIds.F = 2131165989;
        DimenIds.G = 2131165990;
        DimenIds.H = 2131165996;
        DimenIds.I = 2131165999;
        DimenIds.J = 2131166004;
        DimenIds.K = 2131166005;
        DimenIds.L = 2131166006;
        DimenIds.M = 2131166007;
        DimenIds.N = 2131166008;
        DimenIds.O = 2131166009;
        DimenIds.P = 2131166010;
        DimenIds.Q = 2131166011;
        DimenIds.R = 2131166012;
        DimenIds.S = 2131166013;
        DimenIds.T = 2131166018;
        DimenIds.U = 2131166019;
        DimenIds.V = 2131166058;
        DimenIds.W = 2131166059;
        DimenIds.X = 2131166061;
        DimenIds.Y = 2131166099;
        DimenIds.Z = 2131166100;
        DimenIds.a0 = 2131166102;
        DimenIds.b0 = 2131166106;
        DimenIds.c0 = 2131166107;
        DimenIds.d0 = 2131166108;
        DimenIds.e0 = 2131166119;
        DimenIds.f0 = 2131166120;
        DimenIds.g0 = 2131166121;
        DimenIds.h0 = 2131166122;
        DimenIds.i0 = 2131166123;
        DimenIds.j0 = 2131166124;
        DimenIds.k0 = 2131166145;
        DimenIds.l0 = 2131166147;
        DimenIds.m0 = 2131166176;
        DimenIds.n0 = 2131166177;
        DimenIds.o0 = 2131166178;
        DimenIds.p0 = 2131166210;
        DimenIds.q0 = 2131166223;
        DimenIds.r0 = 2131166236;
        DimenIds.s0 = 2131166237;
        DimenIds.t0 = 2131166238;
        DimenIds.u0 = 2131166239;
    }
}

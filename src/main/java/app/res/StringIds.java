/*
 * Holds forty-seven named int values in public static fields, set once by the static initializer
 * when the class is first initialized. A class with the same simple name exists in app.res.common.
 * Code that needs both must import one and fully qualify the other, because two single-type
 * imports of the same simple name do not compile.
 */
package app.res;

public abstract class StringIds {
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
        // Assignment runs a to z and then A to U. In that order the values strictly increase, from
        // 2131951865 to 2131952386, so no two fields are equal.
        StringIds.a = 2131951865;
        StringIds.b = 2131951887;
        StringIds.c = 2131951888;
        StringIds.d = 2131951889;
        StringIds.e = 2131951892;
        StringIds.f = 2131951976;
        StringIds.g = 2131951980;
        StringIds.h = 2131952050;
        StringIds.i = 2131952062;
        StringIds.j = 2131952122;
        StringIds.k = 2131952133;
        StringIds.l = 2131952134;
        StringIds.m = 2131952135;
        StringIds.n = 2131952136;
        StringIds.o = 2131952137;
        StringIds.p = 2131952138;
        StringIds.q = 2131952141;
        StringIds.r = 2131952142;
        StringIds.s = 2131952143;
        StringIds.t = 2131952146;
        StringIds.u = 2131952148;
        StringIds.v = 2131952149;
        StringIds.w = 2131952150;
        StringIds.x = 2131952151;
        StringIds.y = 2131952152;
        StringIds.z = 2131952153;
        // A through G continue the run that ends at z. Field z is 2131952153 and A is 2131952154,
        // and A to G are consecutive up to 2131952160.
        StringIds.A = 2131952154;
        StringIds.B = 2131952155;
        StringIds.C = 2131952156;
        StringIds.D = 2131952157;
        StringIds.E = 2131952158;
        StringIds.F = 2131952159;
        StringIds.G = 2131952160;
        StringIds.H = 2131952162;
        StringIds.I = 2131952164;
        StringIds.J = 2131952168;
        StringIds.K = 2131952169;
        StringIds.L = 2131952170;
        StringIds.M = 2131952171;
        StringIds.N = 2131952172;
        StringIds.O = 2131952173;
        StringIds.P = 2131952174;
        StringIds.Q = 2131952175;
        StringIds.R = 2131952176;
        StringIds.S = 2131952177;
        // T and U stand apart from the run before them: S is 2131952177, T is 2131952276 and U is
        // 2131952386.
        StringIds.T = 2131952276;
        StringIds.U = 2131952386;
    }
}

package app.res2;

// Android view resource ids, each field named after its value in hex.
public abstract class ViewIds
{
	/**
	 * The class is abstract and declares no instance members, so it is never created with new and
	 * is only read through its static fields. Every value follows the Android resource id layout
	 * 0xPPTTEEEE: package byte 0x7f in the top 8 bits, type byte 0x0a in the next 8, and the entry
	 * index in the low 16 bits. The shared base is 0x7f0a0000, which is 127 * 16777216 + 10 *
	 * 65536 = 2130706432 + 655360 = 2131361792. Entry 0x0001 added to that base gives 2131361793.
	 */
	public static int view_7f0a0001                     = 2131361793;
	/**
	 * The fields are static but not final, so they are not constant expressions. They cannot be
	 * used as switch case labels or annotation values, so callers have to compare ids with
	 * if/else. Callers read the field when the code runs instead of having the number copied into
	 * their own code at compile time. Any assignment to one of these fields therefore changes the
	 * id that every later reader sees, across the whole program.
	 */
	public static int view_7f0a0004                     = 2131361796;
	/**
	 * Entry indices are not contiguous: 0x0001 is followed by 0x0004 and 0x0005. Code must not
	 * reach a neighbouring view by adding 1 to a field's value. Each id has to be taken from its
	 * own field.
	 */
	public static int view_7f0a0005                     = 2131361797;
	public static int view_7f0a0006                     = 2131361798;
	public static int view_7f0a0008                     = 2131361800;
	public static int view_7f0a0009                     = 2131361801;
	public static int view_7f0a000b                     = 2131361803;
	public static int view_7f0a000c                     = 2131361804;
	public static int view_7f0a000f                     = 2131361807;
	public static int view_7f0a0010                     = 2131361808;
	public static int view_7f0a0011                     = 2131361809;
	public static int view_7f0a0012                     = 2131361810;
	public static int view_7f0a0013                     = 2131361811;
	public static int view_7f0a0014                     = 2131361812;
	public static int view_7f0a0015                     = 2131361813;
	public static int view_7f0a0016                     = 2131361814;
	public static int view_7f0a0017                     = 2131361815;
	public static int view_7f0a0018                     = 2131361816;
	public static int view_7f0a0019                     = 2131361817;
	public static int view_7f0a0021                     = 2131361825;
	public static int view_7f0a0022                     = 2131361826;
	public static int view_7f0a0023                     = 2131361827;
	public static int view_7f0a0024                     = 2131361828;
	public static int view_7f0a0025                     = 2131361829;
	public static int view_7f0a0026                     = 2131361830;
	public static int view_7f0a0027                     = 2131361831;
	public static int view_7f0a002a                     = 2131361834;
	public static int view_7f0a002b                     = 2131361835;
	public static int view_7f0a002c                     = 2131361836;
	/**
	 * The list jumps from entry 0x002c (2131361836) straight to 0x0059 (2131361881), a step of 45.
	 * The fields are in ascending order, but the spacing between them carries no meaning.
	 */
	public static int view_7f0a0059                     = 2131361881;
	public static int view_7f0a005d                     = 2131361885;
	public static int view_7f0a0064                     = 2131361892;
	public static int view_7f0a0065                     = 2131361893;
	public static int view_7f0a0066                     = 2131361894;
	public static int view_7f0a0069                     = 2131361897;
	public static int view_7f0a006a                     = 2131361898;
	public static int view_7f0a006b                     = 2131361899;
	public static int view_7f0a006c                     = 2131361900;
	public static int view_7f0a006d                     = 2131361901;
	public static int view_7f0a006f                     = 2131361903;
	public static int view_7f0a0070                     = 2131361904;
	public static int view_7f0a0071                     = 2131361905;
	public static int view_7f0a0072                     = 2131361906;
	public static int view_7f0a0073                     = 2131361907;
	public static int view_7f0a0074                     = 2131361908;
	public static int view_7f0a0075                     = 2131361909;
	public static int view_7f0a0076                     = 2131361910;
	public static int view_7f0a0077                     = 2131361911;
	public static int view_7f0a0078                     = 2131361912;
	public static int view_7f0a0079                     = 2131361913;
	public static int view_7f0a007a                     = 2131361914;
	public static int view_7f0a007b                     = 2131361915;
	public static int view_7f0a007c                     = 2131361916;
	public static int view_7f0a007d                     = 2131361917;
	public static int view_7f0a007e                     = 2131361918;
	public static int view_7f0a0080                     = 2131361920;
	public static int view_7f0a0084                     = 2131361924;
	public static int view_7f0a0085                     = 2131361925;
	public static int view_7f0a0086                     = 2131361926;
	public static int view_7f0a008d                     = 2131361933;
	public static int view_7f0a0091                     = 2131361937;
	public static int view_7f0a0092                     = 2131361938;
	public static int view_7f0a0095                     = 2131361941;
	public static int view_7f0a0096                     = 2131361942;
	public static int view_7f0a0097                     = 2131361943;
	public static int view_7f0a0098                     = 2131361944;
	public static int view_7f0a0099                     = 2131361945;
	public static int view_7f0a009a                     = 2131361946;
	public static int view_7f0a009b                     = 2131361947;
	public static int view_7f0a009c                     = 2131361948;
	public static int view_7f0a009d                     = 2131361949;
	public static int view_7f0a009e                     = 2131361950;
	public static int view_7f0a009f                     = 2131361951;
	public static int view_7f0a00a0                     = 2131361952;
	public static int view_7f0a00a1                     = 2131361953;
	public static int view_7f0a00a2                     = 2131361954;
	public static int view_7f0a00a5                     = 2131361957;
	public static int view_7f0a00b8                     = 2131361976;
	public static int view_7f0a00ba                     = 2131361978;
	public static int view_7f0a00bc                     = 2131361980;
	public static int view_7f0a00bd                     = 2131361981;
	public static int view_7f0a00be                     = 2131361982;
	public static int view_7f0a00bf                     = 2131361983;
	public static int view_7f0a00c0                     = 2131361984;
	public static int view_7f0a00c1                     = 2131361985;
	public static int view_7f0a00c2                     = 2131361986;
	public static int view_7f0a00c3                     = 2131361987;
	public static int view_7f0a00c4                     = 2131361988;
	public static int view_7f0a00ca                     = 2131361994;
	public static int view_7f0a00cb                     = 2131361995;
	public static int view_7f0a00ce                     = 2131361998;
	public static int view_7f0a00cf                     = 2131361999;
	public static int view_7f0a00d1                     = 2131362001;
	public static int view_7f0a00d2                     = 2131362002;
	public static int view_7f0a00d8                     = 2131362008;
	public static int view_7f0a00de                     = 2131362014;
	public static int view_7f0a00df                     = 2131362015;
	public static int view_7f0a00e0                     = 2131362016;
	public static int view_7f0a00e1                     = 2131362017;
	public static int view_7f0a00e2                     = 2131362018;
	public static int view_7f0a00e3                     = 2131362019;
	public static int view_7f0a00e4                     = 2131362020;
	public static int view_7f0a00e5                     = 2131362021;
	public static int view_7f0a00e6                     = 2131362022;
	public static int view_7f0a00e7                     = 2131362023;
	public static int view_7f0a00e8                     = 2131362024;
	public static int view_7f0a00e9                     = 2131362025;
	public static int view_7f0a00ea                     = 2131362026;
	public static int view_7f0a00ed                     = 2131362029;
	public static int view_7f0a00ef                     = 2131362031;
	public static int view_7f0a00f1                     = 2131362033;
	public static int view_7f0a00f2                     = 2131362034;
	public static int view_7f0a00f3                     = 2131362035;
	public static int view_7f0a00f4                     = 2131362036;
	public static int view_7f0a00f5                     = 2131362037;
	public static int view_7f0a00f7                     = 2131362039;
	public static int view_7f0a00fa                     = 2131362042;
	public static int view_7f0a00fb                     = 2131362043;
	public static int view_7f0a00fc                     = 2131362044;
	public static int view_7f0a00fd                     = 2131362045;
	public static int view_7f0a00fe                     = 2131362046;
	public static int view_7f0a00ff                     = 2131362047;
	/**
	 * The hex name rolls over from 00ff to 0100 here, but the decimal value only rises by one,
	 * from 2131362047 to 2131362048. The name and the number must be read as the same hex value,
	 * not compared digit by digit in decimal.
	 */
	public static int view_7f0a0100                     = 2131362048;
	public static int view_7f0a0101                     = 2131362049;
	public static int view_7f0a0102                     = 2131362050;
	public static int view_7f0a0103                     = 2131362051;
	public static int view_7f0a0104                     = 2131362052;
	public static int view_7f0a0105                     = 2131362053;
	public static int view_7f0a0106                     = 2131362054;
	public static int view_7f0a0107                     = 2131362055;
	public static int view_7f0a0108                     = 2131362056;
	public static int view_7f0a010c                     = 2131362060;
	public static int view_7f0a010d                     = 2131362061;
	public static int view_7f0a010e                     = 2131362062;
	/**
	 * Since each name spells out its value, two fields could only share a value by sharing a name,
	 * which Java rejects in one class. This only holds while every name and value are kept in
	 * step. An edited value with an unchanged name could produce a silent duplicate.
	 */
	public static int view_7f0a0116                     = 2131362070;
	public static int view_7f0a0117                     = 2131362071;
	public static int view_7f0a0118                     = 2131362072;
	public static int view_7f0a011c                     = 2131362076;
	public static int view_7f0a011d                     = 2131362077;
	public static int view_7f0a011e                     = 2131362078;
	public static int view_7f0a0120                     = 2131362080;
	public static int view_7f0a0122                     = 2131362082;
	public static int view_7f0a0124                     = 2131362084;
	public static int view_7f0a0126                     = 2131362086;
	public static int view_7f0a0127                     = 2131362087;
	public static int view_7f0a012d                     = 2131362093;
	public static int view_7f0a012e                     = 2131362094;
	public static int view_7f0a013b                     = 2131362107;
	public static int view_7f0a013f                     = 2131362111;
	public static int view_7f0a0140                     = 2131362112;
	public static int view_7f0a0141                     = 2131362113;
	public static int view_7f0a0142                     = 2131362114;
	public static int view_7f0a0143                     = 2131362115;
	public static int view_7f0a0144                     = 2131362116;
	public static int view_7f0a0145                     = 2131362117;
	public static int view_7f0a0146                     = 2131362118;
	public static int view_7f0a0147                     = 2131362119;
	public static int view_7f0a014a                     = 2131362122;
	public static int view_7f0a014c                     = 2131362124;
	public static int view_7f0a0151                     = 2131362129;
	public static int view_7f0a0152                     = 2131362130;
	public static int view_7f0a0153                     = 2131362131;
	public static int view_7f0a0155                     = 2131362133;
	public static int view_7f0a0156                     = 2131362134;
	public static int view_7f0a0157                     = 2131362135;
	public static int view_7f0a0158                     = 2131362136;
	public static int view_7f0a0159                     = 2131362137;
	public static int view_7f0a015a                     = 2131362138;
	public static int view_7f0a015c                     = 2131362140;
	public static int view_7f0a0161                     = 2131362145;
	public static int view_7f0a0165                     = 2131362149;
	public static int view_7f0a0167                     = 2131362151;
	public static int view_7f0a016b                     = 2131362155;
	public static int view_7f0a016c                     = 2131362156;
	public static int view_7f0a016d                     = 2131362157;
	public static int view_7f0a016f                     = 2131362159;
	public static int view_7f0a0170                     = 2131362160;
	public static int view_7f0a0171                     = 2131362161;
	public static int view_7f0a0172                     = 2131362162;
	public static int view_7f0a0173                     = 2131362163;
	public static int view_7f0a0176                     = 2131362166;
	public static int view_7f0a0177                     = 2131362167;
	public static int view_7f0a0178                     = 2131362168;
	public static int view_7f0a0179                     = 2131362169;
	public static int view_7f0a017a                     = 2131362170;
	public static int view_7f0a017b                     = 2131362171;
	public static int view_7f0a0181                     = 2131362177;
	public static int view_7f0a0182                     = 2131362178;
	public static int view_7f0a0184                     = 2131362180;
	public static int view_7f0a0187                     = 2131362183;
	public static int view_7f0a0188                     = 2131362184;
	public static int view_7f0a0189                     = 2131362185;
	public static int view_7f0a018f                     = 2131362191;
	public static int view_7f0a0190                     = 2131362192;
	public static int view_7f0a0191                     = 2131362193;
	public static int view_7f0a0194                     = 2131362196;
	public static int view_7f0a0195                     = 2131362197;
	public static int view_7f0a0196                     = 2131362198;
	public static int view_7f0a0197                     = 2131362199;
	public static int view_7f0a01a6                     = 2131362214;
	public static int view_7f0a01a7                     = 2131362215;
	public static int view_7f0a01ab                     = 2131362219;
	public static int view_7f0a01ac                     = 2131362220;
	public static int view_7f0a01ae                     = 2131362222;
	public static int view_7f0a01af                     = 2131362223;
	public static int view_7f0a01b0                     = 2131362224;
	public static int view_7f0a01b1                     = 2131362225;
	public static int view_7f0a01b2                     = 2131362226;
	public static int view_7f0a01b3                     = 2131362227;
	public static int view_7f0a01b4                     = 2131362228;
	public static int view_7f0a01b5                     = 2131362229;
	public static int view_7f0a01b6                     = 2131362230;
	public static int view_7f0a01ba                     = 2131362234;
	public static int view_7f0a01bf                     = 2131362239;
	public static int view_7f0a01c0                     = 2131362240;
	public static int view_7f0a01c1                     = 2131362241;
	public static int view_7f0a01c3                     = 2131362243;
	public static int view_7f0a01c5                     = 2131362245;
	public static int view_7f0a01c6                     = 2131362246;
	public static int view_7f0a01c7                     = 2131362247;
	public static int view_7f0a01c8                     = 2131362248;
	public static int view_7f0a01c9                     = 2131362249;
	public static int view_7f0a01ca                     = 2131362250;
	public static int view_7f0a01cb                     = 2131362251;
	public static int view_7f0a01cc                     = 2131362252;
	public static int view_7f0a01d0                     = 2131362256;
	public static int view_7f0a01d1                     = 2131362257;
	public static int view_7f0a01d2                     = 2131362258;
	public static int view_7f0a01d4                     = 2131362260;
	public static int view_7f0a01d5                     = 2131362261;
	public static int view_7f0a01d6                     = 2131362262;
	public static int view_7f0a01d7                     = 2131362263;
	public static int view_7f0a01d8                     = 2131362264;
	public static int view_7f0a01d9                     = 2131362265;
	public static int view_7f0a01da                     = 2131362266;
	public static int view_7f0a01db                     = 2131362267;
	public static int view_7f0a01dc                     = 2131362268;
	public static int view_7f0a01dd                     = 2131362269;
	public static int view_7f0a01e2                     = 2131362274;
	public static int view_7f0a01e3                     = 2131362275;
	public static int view_7f0a01e4                     = 2131362276;
	public static int view_7f0a01eb                     = 2131362283;
	public static int view_7f0a01f1                     = 2131362289;
	public static int view_7f0a01f2                     = 2131362290;
	public static int view_7f0a01f7                     = 2131362295;
	public static int view_7f0a01f8                     = 2131362296;
	public static int view_7f0a01f9                     = 2131362297;
	public static int view_7f0a01fa                     = 2131362298;
	public static int view_7f0a01fb                     = 2131362299;
	public static int view_7f0a01fc                     = 2131362300;
	public static int view_7f0a01fd                     = 2131362301;
	public static int view_7f0a0200                     = 2131362304;
	/**
	 * Breaking a value into its parts: value & 0xFFFF gives the entry index (0x0211 = 529 here),
	 * (value >>> 16) & 0xFF gives the type byte 0x0a, and value >>> 24 gives 0x7f. All three work
	 * on these positive ints without a sign extension problem.
	 */
	public static int view_7f0a0211                     = 2131362321;
	public static int view_7f0a0214                     = 2131362324;
	public static int view_7f0a0215                     = 2131362325;
	public static int view_7f0a0216                     = 2131362326;
	public static int view_7f0a0217                     = 2131362327;
	public static int view_7f0a0224                     = 2131362340;
	public static int view_7f0a022a                     = 2131362346;
	public static int view_7f0a022b                     = 2131362347;
	public static int view_7f0a022d                     = 2131362349;
	public static int view_7f0a022e                     = 2131362350;
	public static int view_7f0a022f                     = 2131362351;
	public static int view_7f0a0230                     = 2131362352;
	public static int view_7f0a0231                     = 2131362353;
	public static int view_7f0a0232                     = 2131362354;
	public static int view_7f0a0235                     = 2131362357;
	public static int view_7f0a0236                     = 2131362358;
	public static int view_7f0a0239                     = 2131362361;
	public static int view_7f0a023a                     = 2131362362;
	public static int view_7f0a023b                     = 2131362363;
	public static int view_7f0a023d                     = 2131362365;
	public static int view_7f0a023e                     = 2131362366;
	public static int view_7f0a0244                     = 2131362372;
	public static int view_7f0a0246                     = 2131362374;
	public static int view_7f0a024d                     = 2131362381;
	public static int view_7f0a024e                     = 2131362382;
	public static int view_7f0a0250                     = 2131362384;
	public static int view_7f0a0252                     = 2131362386;
	public static int view_7f0a0253                     = 2131362387;
	public static int view_7f0a0254                     = 2131362388;
	public static int view_7f0a0256                     = 2131362390;
	public static int view_7f0a0258                     = 2131362392;
	public static int view_7f0a0259                     = 2131362393;
	public static int view_7f0a025a                     = 2131362394;
	public static int view_7f0a025b                     = 2131362395;
	public static int view_7f0a025c                     = 2131362396;
	public static int view_7f0a025d                     = 2131362397;
	public static int view_7f0a025e                     = 2131362398;
	public static int view_7f0a025f                     = 2131362399;
	public static int view_7f0a0260                     = 2131362400;
	public static int view_7f0a0263                     = 2131362403;
	public static int view_7f0a0264                     = 2131362404;
	public static int view_7f0a0265                     = 2131362405;
	public static int view_7f0a0266                     = 2131362406;
	public static int view_7f0a0267                     = 2131362407;
	public static int view_7f0a0268                     = 2131362408;
	public static int view_7f0a0269                     = 2131362409;
	public static int view_7f0a026a                     = 2131362410;
	public static int view_7f0a026f                     = 2131362415;
	public static int view_7f0a0270                     = 2131362416;
	public static int view_7f0a0271                     = 2131362417;
	public static int view_7f0a0278                     = 2131362424;
	public static int view_7f0a0279                     = 2131362425;
	public static int view_7f0a027d                     = 2131362429;
	public static int view_7f0a027e                     = 2131362430;
	public static int view_7f0a0280                     = 2131362432;
	public static int view_7f0a0282                     = 2131362434;
	public static int view_7f0a0283                     = 2131362435;
	public static int view_7f0a0284                     = 2131362436;
	public static int view_7f0a0285                     = 2131362437;
	public static int view_7f0a0286                     = 2131362438;
	public static int view_7f0a0287                     = 2131362439;
	public static int view_7f0a0288                     = 2131362440;
	public static int view_7f0a0289                     = 2131362441;
	public static int view_7f0a028b                     = 2131362443;
	public static int view_7f0a028e                     = 2131362446;
	public static int view_7f0a028f                     = 2131362447;
	public static int view_7f0a0291                     = 2131362449;
	public static int view_7f0a0292                     = 2131362450;
	public static int view_7f0a0293                     = 2131362451;
	public static int view_7f0a0294                     = 2131362452;
	public static int view_7f0a0297                     = 2131362455;
	/**
	 * This shows how to check a name against its value. 0x02c2 is 706, and 2131361792 + 706 =
	 * 2131362498. If a value here is edited, the name must be changed to the new hex so the two
	 * keep agreeing.
	 */
	public static int view_7f0a02c2                     = 2131362498;
	public static int view_7f0a02c3                     = 2131362499;
	public static int view_7f0a02c6                     = 2131362502;
	public static int view_7f0a02c7                     = 2131362503;
	public static int view_7f0a02c9                     = 2131362505;
	/**
	 * This is another checkpoint after a wide gap. 0x02e8 = 744, so 2131361792 + 744 = 2131362536.
	 * The fields between 0x02c9 and 0x02e8 are absent, so nothing in this class lies between those
	 * two values.
	 */
	public static int view_7f0a02e8                     = 2131362536;
	public static int view_7f0a02e9                     = 2131362537;
	public static int view_7f0a02ea                     = 2131362538;
	public static int view_7f0a02eb                     = 2131362539;
	public static int view_7f0a02ec                     = 2131362540;
	public static int view_7f0a02ed                     = 2131362541;
	public static int view_7f0a02f8                     = 2131362552;
	public static int view_7f0a02f9                     = 2131362553;
	public static int view_7f0a0301                     = 2131362561;
	public static int view_7f0a0302                     = 2131362562;
	public static int view_7f0a0303                     = 2131362563;
	public static int view_7f0a0304                     = 2131362564;
	public static int view_7f0a030b                     = 2131362571;
	public static int view_7f0a030c                     = 2131362572;
	public static int view_7f0a030d                     = 2131362573;
	public static int view_7f0a030e                     = 2131362574;
	public static int view_7f0a030f                     = 2131362575;
	public static int view_7f0a0313                     = 2131362579;
	public static int view_7f0a0314                     = 2131362580;
	public static int view_7f0a0315                     = 2131362581;
	public static int view_7f0a0317                     = 2131362583;
	public static int view_7f0a0318                     = 2131362584;
	public static int view_7f0a0319                     = 2131362585;
	/**
	 * A longer run of consecutive entries starts here: 0x0331 through 0x034d, values 2131362609
	 * through 2131362637. That is 29 fields with no gaps. Even so, code should not rely on the run
	 * staying unbroken.
	 */
	public static int view_7f0a0331                     = 2131362609;
	public static int view_7f0a0332                     = 2131362610;
	public static int view_7f0a0333                     = 2131362611;
	public static int view_7f0a0334                     = 2131362612;
	public static int view_7f0a0335                     = 2131362613;
	public static int view_7f0a0336                     = 2131362614;
	public static int view_7f0a0337                     = 2131362615;
	public static int view_7f0a0338                     = 2131362616;
	public static int view_7f0a0339                     = 2131362617;
	public static int view_7f0a033a                     = 2131362618;
	public static int view_7f0a033b                     = 2131362619;
	public static int view_7f0a033c                     = 2131362620;
	public static int view_7f0a033d                     = 2131362621;
	public static int view_7f0a033e                     = 2131362622;
	public static int view_7f0a033f                     = 2131362623;
	public static int view_7f0a0340                     = 2131362624;
	public static int view_7f0a0341                     = 2131362625;
	public static int view_7f0a0342                     = 2131362626;
	public static int view_7f0a0343                     = 2131362627;
	public static int view_7f0a0344                     = 2131362628;
	public static int view_7f0a0345                     = 2131362629;
	public static int view_7f0a0346                     = 2131362630;
	public static int view_7f0a0347                     = 2131362631;
	public static int view_7f0a0348                     = 2131362632;
	public static int view_7f0a0349                     = 2131362633;
	public static int view_7f0a034a                     = 2131362634;
	public static int view_7f0a034b                     = 2131362635;
	public static int view_7f0a034c                     = 2131362636;
	public static int view_7f0a034d                     = 2131362637;
	public static int view_7f0a0351                     = 2131362641;
	public static int view_7f0a0352                     = 2131362642;
	public static int view_7f0a0353                     = 2131362643;
	public static int view_7f0a035e                     = 2131362654;
	public static int view_7f0a035f                     = 2131362655;
	public static int view_7f0a0360                     = 2131362656;
	public static int view_7f0a0363                     = 2131362659;
	public static int view_7f0a0364                     = 2131362660;
	public static int view_7f0a0365                     = 2131362661;
	public static int view_7f0a0366                     = 2131362662;
	public static int view_7f0a0368                     = 2131362664;
	public static int view_7f0a0371                     = 2131362673;
	public static int view_7f0a0372                     = 2131362674;
	public static int view_7f0a0373                     = 2131362675;
	public static int view_7f0a0375                     = 2131362677;
	public static int view_7f0a0376                     = 2131362678;
	public static int view_7f0a0377                     = 2131362679;
	public static int view_7f0a037b                     = 2131362683;
	public static int view_7f0a037c                     = 2131362684;
	public static int view_7f0a037d                     = 2131362685;
	public static int view_7f0a037e                     = 2131362686;
	public static int view_7f0a037f                     = 2131362687;
	public static int view_7f0a0381                     = 2131362689;
	public static int view_7f0a0382                     = 2131362690;
	public static int view_7f0a0383                     = 2131362691;
	public static int view_7f0a0384                     = 2131362692;
	public static int view_7f0a0385                     = 2131362693;
	public static int view_7f0a0386                     = 2131362694;
	public static int view_7f0a0387                     = 2131362695;
	public static int view_7f0a0388                     = 2131362696;
	public static int view_7f0a0389                     = 2131362697;
	public static int view_7f0a038a                     = 2131362698;
	public static int view_7f0a038b                     = 2131362699;
	public static int view_7f0a038c                     = 2131362700;
	public static int view_7f0a038d                     = 2131362701;
	public static int view_7f0a038e                     = 2131362702;
	public static int view_7f0a038f                     = 2131362703;
	/**
	 * The entry 0x0390 is 912, so its value is 2131361792 + 912 = 2131362704. The hex digits a to
	 * f in names such as 038a to 038f fall between 0389 and 0390 in value, as hex ordering
	 * requires.
	 */
	public static int view_7f0a0390                     = 2131362704;
	public static int view_7f0a0391                     = 2131362705;
	public static int view_7f0a0392                     = 2131362706;
	public static int view_7f0a0393                     = 2131362707;
	public static int view_7f0a0394                     = 2131362708;
	public static int view_7f0a0398                     = 2131362712;
	public static int view_7f0a0399                     = 2131362713;
	public static int view_7f0a039a                     = 2131362714;
	public static int view_7f0a039b                     = 2131362715;
	public static int view_7f0a039c                     = 2131362716;
	public static int view_7f0a039d                     = 2131362717;
	public static int view_7f0a039e                     = 2131362718;
	public static int view_7f0a03a0                     = 2131362720;
	public static int view_7f0a03a2                     = 2131362722;
	public static int view_7f0a03a3                     = 2131362723;
	public static int view_7f0a03a5                     = 2131362725;
	public static int view_7f0a03a6                     = 2131362726;
	public static int view_7f0a03a7                     = 2131362727;
	public static int view_7f0a03a8                     = 2131362728;
	public static int view_7f0a03a9                     = 2131362729;
	public static int view_7f0a03aa                     = 2131362730;
	public static int view_7f0a03ab                     = 2131362731;
	public static int view_7f0a03ac                     = 2131362732;
	public static int view_7f0a03ad                     = 2131362733;
	public static int view_7f0a03ae                     = 2131362734;
	public static int view_7f0a03af                     = 2131362735;
	public static int view_7f0a03b0                     = 2131362736;
	public static int view_7f0a03b1                     = 2131362737;
	public static int view_7f0a03b2                     = 2131362738;
	public static int view_7f0a03b3                     = 2131362739;
	public static int view_7f0a03b9                     = 2131362745;
	public static int view_7f0a03ba                     = 2131362746;
	public static int view_7f0a03bb                     = 2131362747;
	public static int view_7f0a03bd                     = 2131362749;
	public static int view_7f0a03be                     = 2131362750;
	public static int view_7f0a03bf                     = 2131362751;
	public static int view_7f0a03c0                     = 2131362752;
	public static int view_7f0a03c1                     = 2131362753;
	public static int view_7f0a03c2                     = 2131362754;
	public static int view_7f0a03c4                     = 2131362756;
	public static int view_7f0a03c5                     = 2131362757;
	public static int view_7f0a03c6                     = 2131362758;
	public static int view_7f0a03cf                     = 2131362767;
	public static int view_7f0a03d0                     = 2131362768;
	public static int view_7f0a03d1                     = 2131362769;
	public static int view_7f0a03d2                     = 2131362770;
	public static int view_7f0a03d4                     = 2131362772;
	public static int view_7f0a03d5                     = 2131362773;
	public static int view_7f0a03d6                     = 2131362774;
	public static int view_7f0a03db                     = 2131362779;
	public static int view_7f0a03dc                     = 2131362780;
	public static int view_7f0a03dd                     = 2131362781;
	public static int view_7f0a03de                     = 2131362782;
	public static int view_7f0a03df                     = 2131362783;
	public static int view_7f0a03e0                     = 2131362784;
	public static int view_7f0a03e5                     = 2131362789;
	public static int view_7f0a03f1                     = 2131362801;
	public static int view_7f0a03f2                     = 2131362802;
	public static int view_7f0a03f3                     = 2131362803;
	public static int view_7f0a03f4                     = 2131362804;
	public static int view_7f0a03f5                     = 2131362805;
	public static int view_7f0a03f8                     = 2131362808;
	public static int view_7f0a03f9                     = 2131362809;
	public static int view_7f0a03fb                     = 2131362811;
	public static int view_7f0a03fc                     = 2131362812;
	public static int view_7f0a03fd                     = 2131362813;
	public static int view_7f0a03fe                     = 2131362814;
	/**
	 * After 0x03fe the next entry is 0x0405, values 2131362814 to 2131362821. The hex third digit
	 * moves from 3 to 4 here, and the decimal step is 7.
	 */
	public static int view_7f0a0405                     = 2131362821;
	public static int view_7f0a0407                     = 2131362823;
	public static int view_7f0a0415                     = 2131362837;
	public static int view_7f0a0425                     = 2131362853;
	public static int view_7f0a0428                     = 2131362856;
	public static int view_7f0a042b                     = 2131362859;
	public static int view_7f0a042d                     = 2131362861;
	public static int view_7f0a042e                     = 2131362862;
	public static int view_7f0a042f                     = 2131362863;
	public static int view_7f0a0430                     = 2131362864;
	public static int view_7f0a0432                     = 2131362866;
	public static int view_7f0a0435                     = 2131362869;
	public static int view_7f0a0436                     = 2131362870;
	public static int view_7f0a0437                     = 2131362871;
	public static int view_7f0a0438                     = 2131362872;
	public static int view_7f0a0439                     = 2131362873;
	public static int view_7f0a043a                     = 2131362874;
	public static int view_7f0a0449                     = 2131362889;
	public static int view_7f0a0453                     = 2131362899;
	public static int view_7f0a0454                     = 2131362900;
	public static int view_7f0a0455                     = 2131362901;
	public static int view_7f0a0456                     = 2131362902;
	public static int view_7f0a0457                     = 2131362903;
	public static int view_7f0a045c                     = 2131362908;
	public static int view_7f0a045e                     = 2131362910;
	public static int view_7f0a0460                     = 2131362912;
	public static int view_7f0a0461                     = 2131362913;
	public static int view_7f0a046d                     = 2131362925;
	public static int view_7f0a046f                     = 2131362927;
	public static int view_7f0a0471                     = 2131362929;
	public static int view_7f0a0472                     = 2131362930;
	public static int view_7f0a0474                     = 2131362932;
	public static int view_7f0a0475                     = 2131362933;
	public static int view_7f0a0477                     = 2131362935;
	public static int view_7f0a0478                     = 2131362936;
	public static int view_7f0a047c                     = 2131362940;
	public static int view_7f0a047e                     = 2131362942;
	public static int view_7f0a048a                     = 2131362954;
	public static int view_7f0a048b                     = 2131362955;
	public static int view_7f0a048e                     = 2131362958;
	public static int view_7f0a0490                     = 2131362960;
	public static int view_7f0a0491                     = 2131362961;
	public static int view_7f0a0495                     = 2131362965;
	public static int view_7f0a0496                     = 2131362966;
	public static int view_7f0a0498                     = 2131362968;
	public static int view_7f0a049c                     = 2131362972;
	public static int view_7f0a049d                     = 2131362973;
	public static int view_7f0a049e                     = 2131362974;
	public static int view_7f0a049f                     = 2131362975;
	public static int view_7f0a04a0                     = 2131362976;
	public static int view_7f0a04a1                     = 2131362977;
	public static int view_7f0a04a2                     = 2131362978;
	public static int view_7f0a04a3                     = 2131362979;
	public static int view_7f0a04a4                     = 2131362980;
	public static int view_7f0a04a7                     = 2131362983;
	public static int view_7f0a04ab                     = 2131362987;
	public static int view_7f0a04ad                     = 2131362989;
	public static int view_7f0a04af                     = 2131362991;
	public static int view_7f0a04b0                     = 2131362992;
	public static int view_7f0a04b1                     = 2131362993;
	public static int view_7f0a04b2                     = 2131362994;
	public static int view_7f0a04b3                     = 2131362995;
	public static int view_7f0a04b4                     = 2131362996;
	public static int view_7f0a04b5                     = 2131362997;
	public static int view_7f0a04b6                     = 2131362998;
	public static int view_7f0a04b9                     = 2131363001;
	public static int view_7f0a04ba                     = 2131363002;
	public static int view_7f0a04bb                     = 2131363003;
	public static int view_7f0a04bc                     = 2131363004;
	public static int view_7f0a04bd                     = 2131363005;
	public static int view_7f0a04be                     = 2131363006;
	/**
	 * Entries 0x04c7 through 0x04db form another unbroken run, values 2131363015 through
	 * 2131363035. That is 21 fields, each one more than the last.
	 */
	public static int view_7f0a04c7                     = 2131363015;
	public static int view_7f0a04c8                     = 2131363016;
	public static int view_7f0a04c9                     = 2131363017;
	public static int view_7f0a04ca                     = 2131363018;
	public static int view_7f0a04cb                     = 2131363019;
	public static int view_7f0a04cc                     = 2131363020;
	public static int view_7f0a04cd                     = 2131363021;
	public static int view_7f0a04ce                     = 2131363022;
	public static int view_7f0a04cf                     = 2131363023;
	public static int view_7f0a04d0                     = 2131363024;
	public static int view_7f0a04d1                     = 2131363025;
	public static int view_7f0a04d2                     = 2131363026;
	public static int view_7f0a04d3                     = 2131363027;
	public static int view_7f0a04d4                     = 2131363028;
	public static int view_7f0a04d5                     = 2131363029;
	public static int view_7f0a04d6                     = 2131363030;
	public static int view_7f0a04d7                     = 2131363031;
	public static int view_7f0a04d8                     = 2131363032;
	public static int view_7f0a04d9                     = 2131363033;
	public static int view_7f0a04da                     = 2131363034;
	public static int view_7f0a04db                     = 2131363035;
	/**
	 * After 0x04db (2131363035) the next entry is 0x04de (2131363038), skipping two values. Code
	 * that counts the fields should not assume the count equals the highest entry index plus one.
	 */
	public static int view_7f0a04de                     = 2131363038;
	public static int view_7f0a04df                     = 2131363039;
	/**
	 * This is the highest entry here, 0x04e3 = 1251, so 2131361792 + 1251 = 2131363043. That is
	 * still below Integer.MAX_VALUE (2147483647), so it fits a signed int without wrapping.
	 * Because the top byte is 0x7f, below 0x80, every value in this class is positive and nonzero.
	 * A caller that uses 0 or a negative number to mean "no id" cannot collide with any field
	 * here. The 16-bit entry part allows at most 0xffff, which would give 2131361792 + 65535 =
	 * 2131427327, also still positive.
	 */
	public static int view_7f0a04e3                     = 2131363043;
}

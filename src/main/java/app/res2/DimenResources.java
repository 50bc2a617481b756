/*
 * Holds five literal int IDs in reassignable static fields of a class used only statically.
 */
package app.res2;

public abstract class DimenResources {
    public static int appIconDimen = 2131755008;
    public static int dimenLarge = 2131755011;
    public static int dimenMedium = 2131755012;
    public static int dimenSmall = 2131755013;
    public static int dimenTiny = 2131755014;
}

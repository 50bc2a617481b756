/*
 * Holds two literal int IDs in reassignable static fields for static reads.
 */
package app.res2;

public abstract class StyleResources {
    public static int stylePrimary = 2132017450;
    public static int styleSecondary = 2132018448;
}

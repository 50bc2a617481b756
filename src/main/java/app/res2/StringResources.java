/*
 * Holds one literal int ID in a reassignable static field, read statically.
 */
package app.res2;

public abstract class StringResources {
    public static int defaultStringResource = 2131886083;
}

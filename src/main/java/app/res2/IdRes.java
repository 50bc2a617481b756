/*
 * Holds one view id in a public, reassignable static int field.
 */
package app.res2;

public abstract class IdRes {

	public static int idMain = 2131296259;
}

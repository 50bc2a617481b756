/*
 * Holds one layout resource id in a public, reassignable static int.
 */
package app.res2;

public abstract class LayoutRes {

	// Layouts
	public static int layoutMain = 2130903040;
}

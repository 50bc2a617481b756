/*
 * Holds one dimension resource id in a public, reassignable static field.
 */
package app.res2;

public abstract class DimenRes {

	public static int dimenMargin = 2131166285;
	

}

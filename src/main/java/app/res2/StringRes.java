/*
 * Holds string resource ids as public static int fields that any code may reassign.
 */
package app.res2;

public abstract class StringRes {

	/**
	 * These values are fixed literals, so they keep these numbers even if resource ids change
	 * between builds.
	 */
	public static int stringTitle = 2131099685;
	public static int stringSubtitle = 2131099799;
	public static int stringHint = 2131099818;
	public static int stringError = 2131100656;
	public static int stringLabelOne = 2131100658;
	public static int stringLabelTwo = 2131100659;
	public static int stringLabelThree = 2131100660;
	public static int stringLabelFour = 2131100661;
	public static int stringMessage = 2131100684;
	public static int stringAction = 2131100685;
	public static int stringFooter = 2131100731;

}

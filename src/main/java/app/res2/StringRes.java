package app.res2;

import com.peldelia.R;

public abstract class StringRes {

	/**
	 * Every id here is 0x7F060000 plus an entry index; 2131099685 is 0x7F060025, entry 0x25.
	 * The fields the code reads are colours and point at the resources aapt builds.
	 */
	public static int stringTitle = 2131099685;
	public static int stringSubtitle = 2131099799;
	public static int stringHint = R.color.textHint;
	public static int stringError = R.color.errorRed;
	public static int stringLabelOne = 2131100658;
	public static int stringLabelTwo = R.color.statusForwarded;
	public static int stringLabelThree = 2131100660;
	public static int stringLabelFour = R.color.statusOnTheWay;
	public static int stringMessage = R.color.progressTint;
	public static int stringAction = 2131100685;
	public static int stringFooter = 2131100731;

}

package app.res2;

import com.peldelia.R;

public abstract class DimenRes {

	/**
	 * The offset of the basket badge, from the resources aapt builds.
	 */
	public static int dimenMargin = R.dimen.badgeOffset;
	

}

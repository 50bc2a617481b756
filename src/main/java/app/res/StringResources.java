package app.res;

import com.peldelia.R;

/**
 * String ids read by RightsFragment, in the style of app.res2's holders.
 */
public abstract class StringResources {
    public static int errorTitle = R.string.errorTitle;
    public static int ok = R.string.ok;
}

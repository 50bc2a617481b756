package resources;

import com.peldelia.R;

/**
 * String resource ids the tax number screen reads, pointed at the resources aapt builds. The
 * fields are not final, so they are read at run time and cannot be switch case labels.
 */
public abstract class Strings {

    public static int errorTitle = R.string.errorTitle;
    public static int messageTitle = R.string.messageTitle;
    public static int ok = R.string.ok;
    public static int taxIdError = R.string.taxIdError;
    public static int taxIdError2 = R.string.taxIdError2;
    public static int taxIdError3 = R.string.taxIdError3;
}

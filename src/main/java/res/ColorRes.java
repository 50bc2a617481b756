package res;

import com.peldelia.R;

/**
 * Colour resource ids the code reads, pointed at the resources aapt builds. The fields are not final,
 * so they are read at run time and cannot be switch case labels.
 */
public abstract class ColorRes {

    public static int accentColor = R.color.colorAccent;
    public static int disabledTextColor = R.color.textDisabled;
    public static int errorTextColor = R.color.errorRed;
}

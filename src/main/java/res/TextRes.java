package res;

import com.peldelia.R;

/**
 * String resource ids the code reads, pointed at the resources aapt builds. The fields are not final,
 * so they are read at run time and cannot be switch case labels.
 */
public abstract class TextRes {

    public static int actionButtonText = R.string.actionButtonText;
    public static int errorDialogButton = R.string.errorDialogButton;
    public static int errorDialogTitle = R.string.errorDialogTitle;
    public static int otpErrorMessage = R.string.otpErrorMessage;
}

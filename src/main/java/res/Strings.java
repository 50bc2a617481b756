package res;

import com.peldelia.R;

/**
 * String resource ids the code reads, pointed at the resources aapt builds. The fields are not final,
 * so they are read at run time and cannot be switch case labels.
 */
public abstract class Strings {

    public static int confirmDialogMessage = R.string.confirmDialogMessage;
    public static int confirmDialogNegative = R.string.confirmDialogNegative;
    public static int confirmDialogPositive = R.string.confirmDialogPositive;
    public static int confirmDialogTitle = R.string.confirmDialogTitle;
    public static int invalidPhoneNumber = R.string.invalidPhoneNumber;
    public static int notificationTitle = R.string.notificationTitle;
    public static int submitButtonText = R.string.submitButtonText;
}

package res;

import com.peldelia.R;

/**
 * Drawable resource ids the code reads, pointed at the resources aapt builds. The fields are not final,
 * so they are read at run time and cannot be switch case labels.
 */
public abstract class Drawables {

    public static int notificationIcon = R.drawable.ic_notification;
}

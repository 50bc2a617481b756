package res;

import com.peldelia.R;

/**
 * Drawable resource ids the code reads, pointed at the resources aapt builds. The fields are not final,
 * so they are read at run time and cannot be switch case labels.
 */
public abstract class AppDrawables {

    public static int bgStatusBlue = R.drawable.bg_status_blue;
    public static int bgStatusGreen = R.drawable.bg_status_green;
    public static int bgStatusRed = R.drawable.bg_status_red;
    public static int bgStatusYellow = R.drawable.bg_status_yellow;
    public static int icCancelled = R.drawable.ic_cancelled;
    public static int icDelivered = R.drawable.ic_delivered;
    public static int icForwarded = R.drawable.ic_forwarded;
    public static int icOnTheWay = R.drawable.ic_on_the_way;
    public static int icToBeDelivered = R.drawable.ic_to_be_delivered;
    public static int stepActive = R.drawable.ic_step_current;
    public static int stepCancelled = R.drawable.ic_step_cancelled;
    public static int stepDone = R.drawable.ic_step_done;
    public static int stepLineActive = R.drawable.ic_line_current;
    public static int stepLineCancelled = R.drawable.ic_line_cancelled;
    public static int stepLineDone = R.drawable.ic_line_done;
    public static int stepWaiting = R.drawable.ic_step_inactive;
}

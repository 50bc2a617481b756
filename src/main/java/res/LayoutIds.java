package res;

import com.peldelia.R;

/**
 * Layout resource ids the code reads, pointed at the resources aapt builds. The fields are not final,
 * so they are read at run time and cannot be switch case labels.
 */
public abstract class LayoutIds {

    public static int L = R.layout.support_cards;
    public static int M = R.layout.survey_screen;
    public static int S0 = R.layout.reward_row;
    public static int detailScreenLayout = R.layout.detail_screen;
    public static int imageItemLayout = R.layout.image_item;
    public static int listItemLayout = R.layout.category_row;
    public static int n = R.layout.map_details;
    public static int progressListLayout = R.layout.progress_list2;
    public static int r0 = R.layout.toolbar_panel;
    public static int settingsFormLayout = R.layout.activity_order;
    public static int swipeListLayout = R.layout.swipe_list;
    public static int toolbarListLayout = R.layout.toolbar_list2;
}

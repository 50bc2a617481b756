package res;

import com.peldelia.R;

/**
 * Layout resource ids the code reads, pointed at the resources aapt builds. The fields are not final,
 * so they are read at run time and cannot be switch case labels.
 */
public abstract class Layouts {

    public static int button_card = R.layout.button_card;
    public static int card_item_3 = R.layout.card_item_3;
    public static int form_2 = R.layout.form_2;
    public static int image_card = R.layout.image_card;
    public static int main_pager = R.layout.main_pager;
}

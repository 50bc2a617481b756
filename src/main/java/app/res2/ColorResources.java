/*
 * Holds Android layout resource IDs in public static int fields that other code reads directly;
 * there are no methods. The id-prefixed fields carry literal values fixed in source. The named
 * fields copy IDs out of the generated R.layout table once, when the class is initialized, so
 * later changes to one field never reach another. None of the fields is final, so any caller can
 * reassign one and every later reader sees the new value. Several named fields copy the same
 * layout, giving one ID under more than one name.
 */
package app.res2;

import com.peldelia.R;

/**
 * Abstract and holding only static fields, so it cannot be instantiated directly and serves only
 * as a namespace for these IDs.
 */
public abstract class ColorResources {
    /**
     * Order among these literal fields has no effect, because each initializer is a constant and
     * none reads another field.
     */
    public static int id7f0d0037 = 2131558455;
    public static int id7f0d00f8 = 2131558648;
    public static int id7f0d0038 = 2131558456;
    public static int id7f0d00f9 = 2131558649;
    public static int id7f0d0039 = 2131558457;
    public static int id7f0d00fa = 2131558650;
    public static int id7f0d003a = 2131558458;
    public static int id7f0d00fb = 2131558651;
    public static int id7f0d003b = 2131558459;
    public static int id7f0d00fc = 2131558652;
    public static int id7f0d003c = 2131558460;
    public static int id7f0d00fe = 2131558654;
    public static int id7f0d003d = 2131558461;
    public static int id7f0d00ff = 2131558655;
    public static int id7f0d003e = 2131558462;
    public static int id7f0d0100 = 2131558656;
    public static int id7f0d003f = 2131558463;
    public static int id7f0d0101 = 2131558657;
    public static int id7f0d0040 = 2131558464;
    public static int id7f0d0102 = 2131558658;
    public static int id7f0d0041 = 2131558465;
    public static int id7f0d0104 = 2131558660;
    public static int id7f0d0042 = 2131558466;
    public static int id7f0d0105 = 2131558661;
    public static int id7f0d0043 = 2131558467;
    public static int id7f0d0106 = 2131558662;
    public static int id7f0d0044 = 2131558468;
    public static int id7f0d0107 = 2131558663;
    public static int id7f0d0045 = 2131558469;
    public static int id7f0d0108 = 2131558664;
    public static int id7f0d0049 = 2131558473;
    public static int id7f0d0109 = 2131558665;
    public static int id7f0d004b = 2131558475;
    public static int id7f0d010a = 2131558666;
    public static int id7f0d004c = 2131558476;
    public static int id7f0d010b = 2131558667;
    public static int id7f0d004f = 2131558479;
    public static int id7f0d010c = 2131558668;
    public static int id7f0d0050 = 2131558480;
    public static int id7f0d010d = 2131558669;
    public static int id7f0d0058 = 2131558488;
    public static int id7f0d010e = 2131558670;
    public static int id7f0d0068 = 2131558504;
    public static int id7f0d006a = 2131558506;
    public static int id7f0d006b = 2131558507;
    public static int id7f0d006c = 2131558508;
    public static int id7f0d006d = 2131558509;
    public static int id7f0d001c = 2131558428;
    public static int id7f0d006e = 2131558510;
    public static int id7f0d001d = 2131558429;
    public static int id7f0d006f = 2131558511;
    public static int id7f0d001e = 2131558430;
    public static int id7f0d0070 = 2131558512;
    public static int id7f0d001f = 2131558431;
    public static int id7f0d0071 = 2131558513;
    public static int id7f0d0020 = 2131558432;
    public static int id7f0d0072 = 2131558514;
    public static int id7f0d0021 = 2131558433;
    public static int id7f0d0077 = 2131558519;
    public static int id7f0d0022 = 2131558434;
    public static int id7f0d0079 = 2131558521;
    public static int id7f0d0023 = 2131558435;
    public static int id7f0d008f = 2131558543;
    public static int id7f0d0024 = 2131558436;
    public static int id7f0d00e2 = 2131558626;
    public static int id7f0d0026 = 2131558438;
    public static int id7f0d00e3 = 2131558627;
    public static int id7f0d0027 = 2131558439;
    public static int id7f0d00e8 = 2131558632;
    public static int id7f0d0028 = 2131558440;
    public static int id7f0d00e9 = 2131558633;
    public static int id7f0d0029 = 2131558441;
    public static int id7f0d00ea = 2131558634;
    public static int id7f0d002a = 2131558442;
    public static int id7f0d00eb = 2131558635;
    public static int id7f0d002b = 2131558443;
    public static int id7f0d00ec = 2131558636;
    public static int id7f0d002c = 2131558444;
    public static int id7f0d00ed = 2131558637;
    public static int id7f0d002d = 2131558445;
    public static int id7f0d00ee = 2131558638;
    public static int id7f0d002e = 2131558446;
    public static int id7f0d00ef = 2131558639;
    public static int id7f0d002f = 2131558447;
    public static int id7f0d00f0 = 2131558640;
    public static int id7f0d0030 = 2131558448;
    public static int id7f0d00f1 = 2131558641;
    public static int id7f0d0031 = 2131558449;
    public static int id7f0d00f2 = 2131558642;
    public static int id7f0d0032 = 2131558450;
    public static int id7f0d00f3 = 2131558643;
    public static int id7f0d0033 = 2131558451;
    public static int id7f0d00f4 = 2131558644;
    public static int id7f0d0034 = 2131558452;
    public static int id7f0d00f5 = 2131558645;
    public static int id7f0d0035 = 2131558453;
    public static int id7f0d00f6 = 2131558646;
    public static int id7f0d0036 = 2131558454;
    public static int id7f0d00f7 = 2131558647;

    // Layouts the code reads, pointed at the resources aapt builds. The upper-case names are the
    // DataBinderMapperImpl keys; each is the same layout as the name its binding inflates.
    public static int ACTIVITY_BASKET = R.layout.activity_basket;
    public static int ACTIVITY_ORDER = R.layout.activity_order;
    public static int ACTIVITY_PRODUCT_DETAIL = R.layout.activity_product_detail;
    public static int ACTIVITY_REGISTER = R.layout.activity_register;
    public static int SWIPED_ADAPTER_BG = R.layout.swiped_adapter_bg;
    public static int VIEW_ADRESS_BOTTOM = R.layout.view_adress_bottom;
    public static int VIEW_AGREEMENT_BOTTOM = R.layout.view_agreement_bottom;
    public static int VIEW_DEPOSITO_BOTTOM = R.layout.view_deposito_bottom;
    public static int VIEW_MULTINET_ITEM = R.layout.view_multinet_item;
    /**
     * buttonGrid reads button_grid. CamelCase field names mostly map to the snake_case layout of
     * the same words, with the exceptions noted below.
     */
    public static int buttonGrid = R.layout.button_grid;
    public static int card_detail = R.layout.card_detail;
    public static int card_item = R.layout.card_item;
    public static int card_text = R.layout.card_text;
    public static int check_box_row = R.layout.check_box_row;
    public static int credit_form = R.layout.credit_form;
    /**
     * deposit_screen holds the same ID as ACTIVITY_BASKET, not a layout of its own. Both copy one
     * R entry, so they stay equal unless one of them is reassigned.
     */
    public static int deposit_screen = R.layout.activity_basket;
    public static int detail = R.layout.detail;
    public static int detailCard = R.layout.detail_card;
    public static int detail_row = R.layout.detail_row;
    public static int edit_form = R.layout.edit_form;
    /**
     * Same layout as ACTIVITY_REGISTER, so form and that field are two names for one ID.
     */
    public static int form = R.layout.activity_register;
    public static int formScreen = R.layout.form_screen;
    public static int form_header = R.layout.form_header;
    public static int iconChangeDialog = R.layout.icon_change_dialog;
    public static int iconTitle = R.layout.icon_title;
    public static int imageTextRow2 = R.layout.image_text_row2;
    public static int imageTitle = R.layout.image_title;
    public static int image_text_row = R.layout.image_text_row;
    public static int item = R.layout.item;
    public static int itemCard = R.layout.item_card;
    public static int itemDetail = R.layout.item_detail;
    public static int item_detail2 = R.layout.item_detail2;
    public static int item_header = R.layout.item_header;
    public static int list = R.layout.list;
    public static int listProgressToolbar = R.layout.list_progress_toolbar;
    public static int listRow = R.layout.list_row;
    /**
     * listScreen reads list_screen_toolbar, a different layout from the one list_screen below
     * reads, even though the two names differ only in case style.
     */
    public static int listScreen = R.layout.list_screen_toolbar;
    public static int list_activity = R.layout.list_activity;
    public static int list_header = R.layout.list_header;
    public static int list_loading = R.layout.list_loading;
    public static int list_screen = R.layout.list_screen;
    public static int loadingMessage = R.layout.loading_message;
    public static int loginRequiredDialog = R.layout.login_required_dialog;
    public static int login_form = R.layout.login_form;
    /**
     * mainContent copies the ACTIVITY_PRODUCT_DETAIL layout rather than a layout named after
     * itself.
     */
    public static int mainContent = R.layout.activity_product_detail;
    public static int map_screen = R.layout.map_screen;
    public static int orderItem = R.layout.order_item;
    /**
     * panel is another name for the VIEW_ADRESS_BOTTOM layout.
     */
    public static int panel = R.layout.view_adress_bottom;
    public static int photoItem = R.layout.photo_item;
    public static int profileCard = R.layout.profile_card;
    public static int profileScreen = R.layout.profile_screen;
    public static int progress_list = R.layout.progress_list;
    public static int progress_list3 = R.layout.progress_list3;
    /**
     * screenForm, view_deposito_bottom below and VIEW_DEPOSITO_BOTTOM all copy one layout. Three
     * fields hold one ID, and reassigning one leaves the other two unchanged.
     */
    public static int screenForm = R.layout.view_deposito_bottom;
    public static int scrollForm = R.layout.scroll_form;
    public static int scroll_form2 = R.layout.scroll_form2;
    public static int status_row = R.layout.status_row;
    public static int tabbedScreen = R.layout.tabbed_screen;
    public static int text_item = R.layout.text_item;
    public static int three_button_bar = R.layout.three_button_bar;
    public static int titleProgressToolbar = R.layout.title_progress_toolbar;
    public static int toolbarForm = R.layout.toolbar_form;
    public static int toolbar_list = R.layout.toolbar_list;
    /**
     * Same ID as VIEW_AGREEMENT_BOTTOM; the two fields differ only in case style.
     */
    public static int viewAgreementBottom = R.layout.view_agreement_bottom;
    public static int view_deposito_bottom = R.layout.view_deposito_bottom;
    /**
     * webPage reads web_page_scroll, while web_page on the next line reads a separate layout, so
     * the two names are not interchangeable.
     */
    public static int webPage = R.layout.web_page_scroll;
    public static int web_page = R.layout.web_page;
    public static int web_view = R.layout.web_view;
    public static int card_item2 = R.layout.card_item2;
    public static int item2 = R.layout.item2;
    /**
     * listScreen3 reads list_screen_toolbar3, the toolbar variant, not a numbered list_screen.
     */
    public static int listScreen3 = R.layout.list_screen_toolbar3;
    public static int formScreen2 = R.layout.form_screen2;

    // Layouts of OtpBinding and FragmentRewardsBinding.
    public static int activityOtp = R.layout.activity_otp;
    /**
     * Like the block above, this is read once at class initialization, and no other field here
     * shares either of these two layouts.
     */
    public static int fragmentRewards = R.layout.fragment_rewards;
}

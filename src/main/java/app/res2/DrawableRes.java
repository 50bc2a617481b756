/*
 * Gathers drawable resource ids into public static int fields. There are two groups: fields set to
 * fixed integer literals, and named fields copied from the generated R.drawable class when
 * DrawableRes is first initialized. The class is abstract and has no instance members, so it is
 * used only through its static fields. None of the fields are final, so any code can overwrite
 * them, and later readers see the last stored value.
 */
package app.res2;

import com.peldelia.R;

// Field names carry the hexadecimal resource id they hold.
public abstract class DrawableRes {

	/**
	 * These literals stay exactly as written; unlike the R-based fields below, they do not follow
	 * any new ids the generated R class may assign on a later build.
	 */
	public static int drawable7f08007b = 2131230843;
	public static int drawable7f08007c = 2131230844;
	public static int drawable7f08008f = 2131230863;
	public static int drawable7f080092 = 2131230866;
	public static int drawable7f080095 = 2131230869;
	public static int drawable7f0800a2 = 2131230882;
	public static int drawable7f0800a3 = 2131230883;
	public static int drawable7f0800a4 = 2131230884;
	public static int drawable7f0800af = 2131230895;
	public static int drawable7f0800c1 = 2131230913;
	public static int drawable7f0800f8 = 2131230968;
	public static int drawable7f0800f9 = 2131230969;
	public static int drawable7f0800fa = 2131230970;
	public static int drawable7f0800fb = 2131230971;
	public static int drawable7f080102 = 2131230978;
	public static int drawable7f080105 = 2131230981;
	public static int drawable7f080106 = 2131230982;
	public static int drawable7f080108 = 2131230984;
	public static int drawable7f08010c = 2131230988;
	public static int drawable7f080116 = 2131230998;
	public static int drawable7f080118 = 2131231000;
	public static int drawable7f080119 = 2131231001;
	public static int drawable7f080124 = 2131231012;
	public static int drawable7f08012e = 2131231022;
	public static int drawable7f08012f = 2131231023;
	public static int drawable7f080133 = 2131231027;
	public static int drawable7f08019a = 2131231130;
	public static int drawable7f0801af = 2131231151;
	public static int drawable7f08020b = 2131231243;
	public static int drawable7f080211 = 2131231249;
	public static int drawable7f08021b = 2131231259;
	public static int drawable7f08021c = 2131231260;
	public static int drawable7f08021f = 2131231263;
	public static int drawable7f080220 = 2131231264;
	public static int drawable7f080221 = 2131231265;
	public static int drawable7f080226 = 2131231270;
	public static int drawable7f080236 = 2131231286;
	public static int drawable7f080239 = 2131231289;
	/**
	 * From this field on the ids drop back below those just above (after 7f080239), so the
	 * literals are not sorted by id; search the whole list before adding an entry to avoid a
	 * second field for the same id.
	 */
	public static int drawable7f08013c = 2131231036;
	public static int drawable7f08013e = 2131231038;
	public static int drawable7f08013f = 2131231039;
	public static int drawable7f080140 = 2131231040;
	public static int drawable7f08014a = 2131231050;
	public static int drawable7f08014b = 2131231051;
	public static int drawable7f08014d = 2131231053;
	public static int drawable7f080169 = 2131231081;
	public static int drawable7f08016a = 2131231082;
	public static int drawable7f08016b = 2131231083;
	public static int drawable7f080177 = 2131231095;
	public static int drawable7f080179 = 2131231097;
	public static int drawable7f08017f = 2131231103;
	public static int drawable7f080180 = 2131231104;
	public static int drawable7f080181 = 2131231105;
	public static int drawable7f080184 = 2131231108;
	public static int drawable7f080185 = 2131231109;
	public static int drawable7f08018c = 2131231116;
	public static int drawable7f08018f = 2131231119;
	public static int drawable7f080190 = 2131231120;
	public static int drawable7f080192 = 2131231122;
	public static int drawable7f080194 = 2131231124;
	public static int drawable7f080195 = 2131231125;
	public static int drawable7f080196 = 2131231126;
	public static int drawable7f080197 = 2131231127;
	public static int drawable7f080199 = 2131231129;

	// Drawables the code reads, pointed at the resources aapt builds.
	public static int addressesIcon = R.drawable.ic_address;
	/**
	 * Each value here is copied once, at class initialization; reassigning one of these fields
	 * later changes only this copy, not R.drawable.
	 */
	public static int bgMiddleWarning = R.drawable.bg_middle_warning;
	public static int bgRightWarning = R.drawable.bg_right_warning;
	public static int campaignsIcon = R.drawable.ic_campaigns;
	public static int cardsIcon = R.drawable.ic_payment_card;
	public static int certificatesIcon = R.drawable.ic_certificates;
	/**
	 * deleteIcon and ic_delete both copy R.drawable.ic_delete, so they start with the same id and
	 * either name reaches the same drawable; reassigning one leaves the other unchanged.
	 */
	public static int deleteIcon = R.drawable.ic_delete;
	public static int ic_delete = R.drawable.ic_delete;
	public static int ic_minus = R.drawable.ic_minus;
	/**
	 * The three otp field backgrounds are separate resources; this class holds no logic choosing
	 * between them, so that choice lives with the code that reads these fields.
	 */
	public static int otpFieldBackground = R.drawable.otp_field_background;
	public static int otpFieldErrorBackground = R.drawable.otp_field_error_background;
	public static int otpFieldFocusedBackground = R.drawable.otp_field_focused_background;
	public static int pointsEarnedInfoIcon = R.drawable.ic_points_earned_info;
	public static int pointsHistoryIcon = R.drawable.ic_points_history;
	public static int pointsTermsIcon = R.drawable.ic_points_terms;
	public static int productPlaceholder = R.drawable.product_placeholder;
	/**
	 * As with the otp backgrounds, the two resend backgrounds are independent ids with nothing
	 * here tying one to the other.
	 */
	public static int resendDisabledBackground = R.drawable.resend_disabled_background;
	public static int resendEnabledBackground = R.drawable.resend_enabled_background;
	public static int supportIcon = R.drawable.ic_support;
	public static int surveyIcon = R.drawable.ic_survey;
	public static int vknIcon = R.drawable.ic_vkn;
}

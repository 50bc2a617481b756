package app.res2;

import com.peldelia.R;

/**
 * The launcher icons MainActivity offers (mipmap), from the resources aapt builds.
 */
public abstract class DimenResources {
    public static int appIconDimen = R.mipmap.ic_launcher;
    public static int dimenLarge = R.mipmap.ic_launcher_four;
    public static int dimenMedium = R.mipmap.ic_launcher_three;
    public static int dimenSmall = R.mipmap.ic_launcher_two;
    public static int dimenTiny = R.mipmap.ic_launcher_five;
}

package app.res2;

import com.peldelia.R;

/**
 * The loading animation (raw Lottie JSON), from the resources aapt builds.
 */
public abstract class StringResources {
    public static int defaultStringResource = R.raw.loading;
}

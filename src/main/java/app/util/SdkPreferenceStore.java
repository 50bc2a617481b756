/*
 * Caches one SharedPreferences file named "ucs.sdk" in device-protected storage and adds typed get
 * and put helpers. Every helper goes through getPreferences, so the first call fixes the cached
 * instance for the whole process.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 全局存储
 *
 */
public abstract class SdkPreferenceStore {
    private static SharedPreferences mSharedPreferences;

    private static final String FILE_NAME = "ucs.sdk";

    /**
     * It is synchronized so that concurrent first calls create only one instance. Once cached, the
     * context argument is ignored. Device-protected storage can be read before the user unlocks
     * the device.
     */
    public static synchronized SharedPreferences getPreferences(final Context context) {
        if (null == mSharedPreferences) {
            Context deviceContext = context.createDeviceProtectedStorageContext();
            mSharedPreferences =
                    deviceContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        }
        return mSharedPreferences;
    }

    public static int getInt(final String key, final int defaultValue, final Context context) {
        return getPreferences(context).getInt(key, defaultValue);
    }

    public static long getLong(final String key, final long defaultValue, final Context context) {
        return getPreferences(context).getLong(key, defaultValue);
    }

    public static String getString(final String key,
                                   final String defaultValue,
                                   final Context context) {
        return getPreferences(context).getString(key, defaultValue);
    }

    /**
     * apply() makes the value visible to later reads at once but writes it to disk in the
     * background, so write failures are not reported.
     */
    public static void putInt(final String key, final int value, final Context context) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static void putLong(final String key, final long value, final Context context) {
        getPreferences(context).edit().putLong(key, value).apply();
    }

    public static void putString(final String key, final String value, final Context context) {
        getPreferences(context).edit().putString(key, value).apply();
    }
}

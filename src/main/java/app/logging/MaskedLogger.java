/*
 * Writes error and info messages to the Android log and does nothing for empty text. Both logging
 * methods build the message with masking turned off, so the text goes to the log as given; the
 * masking routine replaces every second maskable character with '*'.
 */
package app.logging;

import android.text.TextUtils;
import android.util.Log;

import java.util.regex.Pattern;

/**
 * 带掩码的日志记录器
 *
 */
public abstract class MaskedLogger {
    private static final int keepLength = 2;

    /** 掩码字符 */
    private static final char maskChar = '*';

    /** 字母数字正则 */
    private static final Pattern alnumPattern = Pattern.compile("[0-9]*[a-z|A-Z]*[\u4e00-\u9fa5]*");

    /**
     * The counter starts at 1 and counts only characters that match the pattern, so odd-numbered
     * ones are kept and even-numbered ones are masked. For example, "ab-c1" becomes "a*-c*"
     * because '-' is copied and not counted.
     */
    private static String maskAlternateChars(final String input) {
        if (TextUtils.isEmpty(input)) {
            return input;
        }

        final int length = input.length();

        int alphaNumericCharCount = 1;

        // A one-character input is masked whole, whatever the character is, because the loop would
        // otherwise keep its only character.
        if (1 == length) {
            return String.valueOf(maskChar);
        }

        StringBuilder maskedInput = new StringBuilder(length);

        for (int index = 0; index < length; index++) {
            char currentChar = input.charAt(index);
            // Each character is tested on its own. Characters that don't match are copied as they
            // are and don't advance the count.
            if (alnumPattern.matcher(String.valueOf(currentChar)).matches()) {
                if (0 == alphaNumericCharCount % 2) {
                    currentChar = maskChar;
                }
                alphaNumericCharCount++;
            }

            maskedInput.append(currentChar);
        }

        return maskedInput.toString();
    }

    /**
     * Null or empty input gives an empty string rather than null.
     */
    private static String buildMessage(final String input, final boolean executeMask) {
        StringBuilder builder = new StringBuilder(512);

        if (!TextUtils.isEmpty(input)) {
            if (executeMask) {
                builder.append(maskAlternateChars(input));
            } else {
                builder.append(input);
            }
        }

        return builder.toString();
    }

    /**
     *  记录错误
     *
     * @param tag Log tag
     * @param text Log text
     */
    public static void logError(final String tag, final String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Log.e(tag, buildMessage(text, false));
    }

    /**
     *  记录信息
     *
     * @param tag Log tag
     * @param text Log text
     */
    public static void logInfo(final String tag, final String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Log.i(tag, buildMessage(text, false));
    }
}

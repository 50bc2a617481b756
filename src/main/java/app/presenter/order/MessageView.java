package app.presenter.order;

import com.peldelia.core.ContextProvider;

public interface MessageView extends ContextProvider {
    /**
     * Static helpers standing in for default arguments of showError and showSuccess.
     */
    abstract class MessageViewDefaults {

        /**
         * Shows an error message with the title, filling in default arguments
         *
         * @param receiver the view to show the message on
         * @param title the title of the message
         * @param message the message to display
         * @param mask bit mask of the arguments that take their default value
         * @param marker must be null; otherwise the call is unsupported
         */
        public static void showErrorDefault(MessageView receiver, String title, String message, int mask, Object marker) {
            // A non-null marker means a super call with default arguments, which this target does
            // not support.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showError");
            }
            // Bit 0 of mask set means the title takes its default, null. The message is always
            // passed. For example, mask 1 calls showError(null, message) and mask 0 passes the
            // title.
            receiver.showError((mask & 1) != 0 ? null : title, message);
        }

        /**
         * Shows an ok message with the title, filling in default arguments
         *
         * @param receiver the view to show the message on
         * @param title the title of the message
         * @param message the message to display
         * @param mask bit mask of the arguments that take their default value
         * @param marker must be null; otherwise the call is unsupported
         */
        public static void showSuccessDefault(MessageView receiver, String title, String message, int mask, Object marker) {
            // Same marker rule as showErrorDefault.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showSuccess");
            }
            // Same mask rule: bit 0 replaces the title with null. The other bits are ignored.
            receiver.showSuccess((mask & 1) != 0 ? null : title, message);
        }
    }

    /**
     * Shows a message together with a result code.
     *
     * @param message the message to display
     * @param result  the result code
     */
    void showMessageWithCode(String message, int result);

    /**
     * Shows a message.
     *
     * @param message the message to display
     */
    void showMessage(String message);

    /**
     * Shows an error message with the title
     *
     * @param title   the title of the message
     * @param message the message to display
     */
    void showError(String title, String message);

    /**
     * Shows an ok message with the title
     *
     * @param title          the title of the message
     * @param message        the message to display
     */
    void showSuccess(String title, String message);

}

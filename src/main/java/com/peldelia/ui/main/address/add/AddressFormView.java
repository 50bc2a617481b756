/*
 * Callback contract a presenter uses to drive the address form screen: toggling loading and the
 * keyboard, filling or summarising an address, reporting success, errors and messages, and
 * highlighting a single AddressField. DefaultImpls lets Java callers emulate Kotlin default
 * arguments for dismiss and showError.
 */
package com.peldelia.ui.main.address.add;

import com.peldelia.core.ContextProvider;

public interface AddressFormView extends ContextProvider {
    void showLoading();

    void hideLoading();

    void showKeyboard();

    void dismiss(boolean shouldNavigateBack);

    void fillAddress(
            String description,
            String street,
            String county,
            String district,
            String addressAnnotations,
            boolean isFirstLocation
    );

    void showSuccess();

    void showError(String message, boolean shouldNavigateBack);

    void showMessage(String message);

    void showAddressSummary(
            String addressInfo,
            String addressCity,
            String addressComplement,
            String addressDescription
    );

    void showRegisterForm();
    void navigateBack();
    void showEmptyState();
    void clearFields();
    void highlightField(AddressField field);
    void close();

    /** Default-argument helpers; bit n of {@code mask} marks parameter n as omitted. */
    abstract class DefaultImpls {
        public static void dismiss$default(AddressFormView view, boolean shouldNavigateBack, int mask, Object handler) {
            // A non-null handler marks a super call with defaults, which this target rejects by
            // throwing before any view method runs.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: dismiss");
            }
            // Omitting shouldNavigateBack (mask 1) makes dismiss navigate back. For example, mask
            // 1 with false passed still calls dismiss(true).
            view.dismiss((mask & 1) != 0 ? true : shouldNavigateBack);
        }

        public static void showError$default(AddressFormView view, String message, boolean shouldNavigateBack, int mask,
                Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showError");
            }
            // Only bit 1 is checked, so message is forwarded as given. Mask 2 forces false, so
            // showError$default(v, "x", true, 2, null) calls showError("x", false).
            view.showError(message, (mask & 2) != 0 ? false : shouldNavigateBack);
        }
    }
}

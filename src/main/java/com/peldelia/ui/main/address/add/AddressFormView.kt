/*
 * Declares what an address form presenter can ask of its screen: loading, keyboard, filling in or
 * summarising an address, messages, highlighting one AddressField, and leaving the form.
 */
package com.peldelia.ui.main.address.add

import com.peldelia.core.ContextProvider

/**
 * The address form's callbacks, the Kotlin form of AddressFormView.java (its DefaultImpls give the
 * default arguments kept here).
 */
interface AddressFormView : ContextProvider {
    fun showLoading()

    fun hideLoading()

    fun showKeyboard()

    /**
     * A call with no argument passes true, so dismiss navigates back unless false is given.
     */
    fun dismiss(shouldNavigateBack: Boolean = true)

    fun fillAddress(
        description: String,
        street: String,
        county: String,
        district: String,
        addressAnnotations: String,
        isFirstLocation: Boolean
    )

    fun showSuccess()

    /**
     * A call with only a message passes false for shouldNavigateBack.
     */
    fun showError(message: String, shouldNavigateBack: Boolean = false)

    fun showMessage(message: String)

    fun showAddressSummary(
        addressInfo: String?,
        addressCity: String?,
        addressComplement: String?,
        addressDescription: String?
    )

    fun showRegisterForm()
    fun navigateBack()
    fun showEmptyState()
    fun clearFields()
    fun highlightField(field: AddressField)
    fun close()
}

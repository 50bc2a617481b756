package app.notification

/**
 * The wrapper PreferenceStore stores the customer's address list in.
 */
data class AddressList(val addressList: List<*>)

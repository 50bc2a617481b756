package com.peldelia.ui.main.address.list

/**
 * Reloads the address list filtered by an address code; the code may be left out.
 */
interface AddressListPresenterContract {

    fun fetchAddressesByCode(addressCode: String? = null)
}

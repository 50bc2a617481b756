/*
 * Loads the customer's address list, makes sure one address is default, and handles switching and
 * deleting addresses. Loading goes from loadAddresses to selectDefaultAddress to
 * fetchAddressesByCode to onAddressesLoaded. If no address is default, changeAddress(0) runs, and
 * its success path reloads the list. A deletion refreshes the customer token, and the refresh,
 * whether it succeeds or fails, reloads the list. The addressList field is shared state. It is
 * emptied at the start of each filtered fetch and refilled in onAddressesLoaded, so indexes passed
 * to changeAddress and deleteAddress are valid only after a load has finished.
 */
package com.peldelia.ui.main.address.list

import com.peldelia.core.BasePresenter
import com.peldelia.data.remote.Address
import com.peldelia.data.remote.EmailAddress
import com.peldelia.data.remote.Token
import com.peldelia.data.remote.request.ChangeAddress
import com.peldelia.data.remote.request.DeleteAddress
import com.peldelia.data.remote.request.RefreshTokenRequest
import com.peldelia.utils.AuthStore
import com.peldelia.utils.PreferenceStore
import app.events.AddressChangedEvent
import app.events.EventBus
import rx.subscribeWithCallbacks
import app.network.service.ErrorMessageProvider
import app.network.service.RemoteApiService

class AddressListPresenter(view: AddressListView) : BasePresenter<AddressListView>(view), AddressListPresenterContract {

    /**
     * Only the latest request is held here; every request is also kept in disposables, so onStop disposes them all.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    private var subscription: io.reactivex.disposables.Disposable? = null
        set(value) {
            field = value
            value?.let { disposables.add(it) }
        }
    private var addressCode: String = ""

    lateinit var service: RemoteApiService

    lateinit var handler: ErrorMessageProvider

    lateinit var authManager: AuthStore

    lateinit var storage: PreferenceStore

    lateinit var addressList: List<Address>

    private fun onDeleteError(throwable: Throwable) {
        view.hideLoading()
        val message = handler.getErrorMessage(throwable)
        view.showError(message)
    }

    private fun onAddressDeleted(success: Boolean) {
        view.hideLoading()
        // A successful deletion only triggers a token refresh, and onTokenRefreshed or
        // onRefreshError then reloads the list.
        refreshToken()
    }

    private fun onAddressesLoaded(addresses: List<Address>) {
        view.hideLoading()
        addressList = addresses
        storage.setAddresses(addresses)
        // With no default address, the first one is made default through changeAddress, whose
        // success reloads this list. An empty response shows an empty list.
        if (addressList.isNotEmpty() && !addressList.any { item -> item.isDefault }) {
            changeAddress(0)
        } else {
            val selectedAddress = addressList.firstOrNull { item -> item.isDefault }
            val items = addressList.map { item ->
                AddressListAdapter.AddressItem(
                    item.addressTag,
                    item.cityName,
                    item.countyName,
                    item == selectedAddress,
                    item.addressText
                )
            }
            view.showAddresses(ArrayList(items))
        }
    }

    private fun onLoadError(throwable: Throwable) {
        view.hideLoading()
        val message = handler.getErrorMessage(throwable)
        view.showError(message)
    }

    /**
     * clear() disposes every tracked request but leaves the container usable, so requests started
     * after the presenter restarts are still tracked.
     */
    override fun onStop() {
        super.onStop()
        disposables.clear()
    }

    /**
     * The index refers to the last list passed to onAddressesLoaded; calling this while a fetch is
     * running throws, because addressList is empty then.
     */
    fun deleteAddress(selectedAddressIndex: Int) {
        view.showLoading()
        val addressRequest = DeleteAddress.create(addressList[selectedAddressIndex])
        subscription = service.deleteCustomerAddress(addressRequest).subscribeWithCallbacks(
            { success -> onAddressDeleted(success) },
            { throwable -> onDeleteError(throwable) }
        )
    }

    private fun subscribeAddressList() {
        subscription = service.getCreditCards().subscribeWithCallbacks(
            { onListReceived(it) },
            { onAddressListError(it) }
        )
    }

    private fun onListReceived(creditCards: ArrayList<*>) {
        // The result is not used.
    }

    private fun onAddressListError(throwable: Throwable) {
        view.showError(handler.getErrorMessage(throwable))
    }

    fun fetchEmailAddress() {
        subscription = service.getDealerEmailAddress().subscribeWithCallbacks(
            { onEmailAddressLoaded(it) },
            { onEmailError(it) }
        )
    }

    private fun onEmailAddressLoaded(mail: EmailAddress) {
        if (!mail.emailAddress.isNullOrEmpty()) {
            authManager.saveMail(mail.emailAddress)
        }
    }

    private fun onEmailError(throwable: Throwable) {
        view.showError(handler.getErrorMessage(throwable))
    }

    fun loadAddresses() {
        view.showLoading()
        subscription = service.getCustomerAddressList().subscribeWithCallbacks(
            { selectDefaultAddress(it) },
            { onFetchError(it) }
        )
    }

    private fun selectDefaultAddress(addresses: List<Address>) {
        // With no address marked default, the code is null and onAddressesLoaded picks a default.
        val defaultAddressCode = addresses.firstOrNull {
            it.isDefault
        }?.addressCode
        // The server's default is saved only when no address code is stored yet, so an earlier
        // stored choice is kept.
        if ((authManager.addressCode.isNullOrEmpty()) && defaultAddressCode != null) {
            authManager.saveAddressCode(defaultAddressCode)
        }
        fetchAddressesByCode(defaultAddressCode)
    }

    private fun onFetchError(throwable: Throwable) {
        view.hideLoading()
        val message = handler.getErrorMessage(throwable)
        view.showError(message)
    }

    fun refreshToken() {
        val refreshRequest = RefreshTokenRequest(authManager.customerToken?.token!!)
        subscription = service.refreshCustomerToken(refreshRequest).subscribeWithCallbacks(
            { onTokenRefreshed(it) },
            { onRefreshError(it) }
        )
    }

    private fun onTokenRefreshed(response: Token) {
        authManager.clearAnonimCustomerToken()
        authManager.saveCustomerToken(response)
        fetchAddressesByCode()
    }

    private fun onRefreshError(throwable: Throwable) {
        // The list is reloaded even when the refresh fails, so the screen still leaves its loading
        // state.
        fetchAddressesByCode()
        view.showError(handler.getErrorMessage(throwable))
    }


    fun changeAddress(addressIndex: Int) {
        view.showLoading()
        val newAddress = ChangeAddress.create(addressList[addressIndex])
        subscription = service.changeAddress(newAddress).subscribeWithCallbacks(
            { onChangeAddressSuccess(addressIndex, it) },
            { onChangeAddressError(it) }
        )
    }

    /**
     * saveAddressCode runs before fetchAddressesByCode because the fetch header takes the stored
     * code ahead of its argument; the AddressChangedEvent lets other screens react to the switch.
     */
    private fun onChangeAddressSuccess(addressIndex: Int, response: Token) {
        authManager.saveCustomerToken(response)
        fetchEmailAddress()
        authManager.saveAddressCode(addressList[addressIndex].addressCode)
        EventBus.post(AddressChangedEvent())
        fetchAddressesByCode(addressList[addressIndex].addressCode)
        subscribeAddressList()
    }

    private fun onChangeAddressError(throwable: Throwable) {
        view.hideLoading()
        val message = handler.getErrorMessage(throwable)
        view.showError(message)
    }

    override fun fetchAddressesByCode(addressCode: String?) {
        // Clearing the list first means index-based calls made during the request cannot act on
        // stale entries.
        addressList = emptyList()
        view.showLoading()
        val headers = HashMap<String, String?>()
        // The stored code wins over the argument; for example, stored "A1" and argument "B2" send
        // "A1", and with neither present the header is an empty string.
        val code = authManager.addressCode ?: addressCode ?: ""
        headers["AddressCode"] = code
        subscription = service.getCustomerAddressesFiltered(headers)
            .subscribeWithCallbacks(
                { onAddressesLoaded(it) },
                { onLoadError(it) })
    }
}

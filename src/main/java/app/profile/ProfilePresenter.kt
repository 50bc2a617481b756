/*
 * Connects a ProfileView to the remote API for the signed-in customer's profile, agreement and
 * account. onStart fills customerData from the stored customer, then starts loadProfile and
 * loadAgreement. Each request stores its result through authManager or storage before updating the
 * view, and each error goes through handler to a toast. All four lateinit collaborators must be
 * assigned before onStart or any request method runs. onStop disposes the three tracked
 * Disposables, so callbacks for those requests no longer reach the view once it has stopped.
 */
package app.profile

import io.reactivex.disposables.Disposable
import androidx.lifecycle.MutableLiveData
import com.peldelia.core.BasePresenter
import com.peldelia.data.remote.Agreement
import com.peldelia.data.remote.Customer
import com.peldelia.data.remote.CustomerProfile
import com.peldelia.data.remote.Token
import com.peldelia.data.remote.request.DeletingAccountRequest
import com.peldelia.data.remote.request.EtkChecked
import com.peldelia.utils.AuthStore
import com.peldelia.utils.PreferenceStore
import rx.subscribeWithCallbacks
import app.network.service.ErrorMessageProvider
import app.network.service.RemoteApiService
import com.peldelia.R

class ProfilePresenter(view: ProfileView) : BasePresenter<ProfileView>(view) {
    internal lateinit var authManager: AuthStore

    internal lateinit var service : RemoteApiService

    internal lateinit var handler : ErrorMessageProvider

    internal lateinit var storage : PreferenceStore

    /**
     * Holds the latest of the other requests (loadCustomer and loadAgreement keep their own
     * fields); each call overwrites it, and onStop disposes whatever was assigned last.
     */
    private var subscription: Disposable? = null

    private var customerSubscription: Disposable? = null

    private var agreementSubscription: Disposable? = null

    private var agreement : Agreement? = null

    /**
     * Throws if authManager holds no customer; deleteAccount reads the mobile phone from here.
     */
    val customer: Customer
        get() = authManager.customer!!

    /**
     * Null until loadAgreement finds a cached agreement or fetches one.
     */
    val etk : Agreement?
        get() = agreement

    /**
     * The stored customer at start, replaced by the server's copy when loadCustomer gets it.
     */
    val customerData = MutableLiveData<Customer>()

    override fun onStart() {
        super.onStart()
        customerData.value = authManager.customer
        loadProfile()
        loadAgreement()
    }

    override fun onStop() {
        super.onStop()
        subscription?.dispose()
        customerSubscription?.dispose()
        agreementSubscription?.dispose()
    }

    fun sendVerificationCode() {
        view.clearData()
        subscription = service.checkCustomerOrder()
            .subscribeWithCallbacks({res: Boolean ->
                view.hideLoading()
                // The context!! throws if the view has no context when the result arrives.
                view.setSubtitle(view.context!!.getString(R.string.verification_code_sent))
            }
                ,{e: Throwable ->
                view.hideLoading()
                view.showToast(handler.getErrorMessage(e))
            })
    }


    fun loadCustomer() {
        view.clearData()
        customerSubscription = service.customer
            .subscribeWithCallbacks({res: Customer ->
                authManager.saveCustomer(res)
                customerData.value = res
                // Shows the stored customerProfile, not the Customer just fetched, so the screen
                // reflects whatever saveCustomerProfile last stored.
                view.showProfile(authManager.customerProfile)
                view.hideLoading()
            }
                ,{e: Throwable ->
                view.hideLoading()
                view.showToast(handler.getErrorMessage(e))
            })
    }

    fun loadProfile() {
        // The view is set editable only while the request is in flight, and both callbacks set it
        // back to false.
        view.setEditable(true)
        subscription = service.customerProfile
            .subscribeWithCallbacks({ customer: CustomerProfile ->
                authManager.saveCustomerProfile(customer)
                view.showProfile(authManager.customerProfile)
                view.setEditable(false)
            }
                ,{e: Throwable ->
                view.setEditable(false)
                view.showToast(handler.getErrorMessage(e))
            })
    }

    fun loadAgreement() {
        // This local shadows the field, so the let block assigns the field through this.
        val agreement = storage.etk
        // A cached agreement returns early and skips the network call. Success below caches the
        // fetched agreement with setEtk, so later calls take this path.
        agreement?.let { this.agreement = agreement; return }

        agreementSubscription = service.etkAgreement
            .subscribeWithCallbacks({ agreement: Agreement ->
                storage.setEtk(agreement)
                this.agreement = agreement
            }
                ,{e: Throwable ->
                view.showToast(handler.getErrorMessage(e))
            })
    }

    fun submitCustomer(body : Customer) {
        view.setEditable(true)
        subscription = service.updateCustomerProfile(body)
            .subscribeWithCallbacks({ token: Token ->
                view.setEditable(false)
                // Success returns a fresh Token, which replaces the stored one; the profile is not
                // reloaded here.
                authManager.saveCustomerToken(token)
                view.setTitle(view.context!!.getString(R.string.profile_updated))
                view.setLoading(false)
            }
                ,{e: Throwable ->
                view.setEditable(false)
                view.showToast(handler.getErrorMessage(e))
            })
    }

    fun deleteAccount() {
        // The stored customer's mobile phone identifies the account. On success, the session is
        // cleared before the view logs out.
        subscription = service.deleteCustomer(DeletingAccountRequest.create(customer.mobilePhone))
            .subscribeWithCallbacks({res: Boolean ->
                authManager.clearSession()
                view.logout()
            }
                ,{e: Throwable ->
                view.showToast(handler.getErrorMessage(e))
            })
    }

    fun updateEtkConsent(checked : Boolean) {
        subscription = service.approveEtk(EtkChecked(checked))
            .subscribeWithCallbacks({res: Any ->
                val profile = authManager.customerProfile!!
                profile.etkStatus = checked
                loadCustomer()
                // By this point the approval request has finished, so loadProfile can take over
                // subscription.
                loadProfile()
            }
                ,{e: Throwable ->
                view.setEditable(false)
                view.showToast(handler.getErrorMessage(e))
            })
    }
}

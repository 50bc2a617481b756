/*
 * Drives the profile screen by requesting data from RemoteApiService and passing each result, or
 * an error message from ErrorMessageProvider, to ProfileView. On start it loads the profile, the
 * addresses and a survey. Profile loading is a chain: loadProfile stores the profile in AuthStore
 * and then calls loadPoints, which reads customerProfile with !!, so it needs that field set
 * first. The address path also runs in two steps: loadAddresses stores a default address code when
 * none is stored, then loadAddressesByCode looks up that stored code and shows its tag.
 * buildMenuItems builds the rows the profile adapter shows.
 */
package app.profile2

import android.content.Context
import androidx.core.content.ContextCompat
import app.network.service.ErrorMessageProvider
import app.network.service.RemoteApiService
import app.profile2.ProfileAdapter.ItemType
import app.profile2.ProfileAdapter.ProfileItem
import app.res2.DrawableRes
import app.res2.LayoutResources
import app.res2.StringRes
import rx.subscribeWithCallbacks
import com.peldelia.core.BasePresenter
import com.peldelia.data.remote.Card
import com.peldelia.data.remote.Customer
import com.peldelia.data.remote.CustomerProfile
import com.peldelia.data.remote.Notification
import com.peldelia.data.remote.SurveyDetail
import com.peldelia.data.remote.request.DeletingAccountRequest
import com.peldelia.data.remote.request.SurveyRequest
import com.peldelia.utils.AuthStore
import com.peldelia.utils.PreferenceStore
import javax.inject.Inject

class ProfilePresenter(view: ProfileView) :
    BasePresenter<ProfileView>(view),
    ProfilePresenterContract {


    @Inject
    lateinit var context: Context

    @Inject
    lateinit var service: RemoteApiService

    @Inject
    lateinit var storage: PreferenceStore

    @Inject
    lateinit var handler: ErrorMessageProvider

    @Inject
    lateinit var authManager: AuthStore

    /**
     * Only loadProfile's success callback sets this, so it stays null until the first profile
     * response arrives.
     */
    var customerProfile: CustomerProfile? = null
        private set

    private var currentPoint: Double = 0.0
    private var conversionRate: Int = 0

    /**
     * clear() disposes the subscriptions it holds but keeps the container usable, so requests
     * started after a later onStart are still tracked.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Every request below reassigns this field; each assigned subscription is also kept in
     * disposables, which onStop clears.
     */
    private var subscription: io.reactivex.disposables.Disposable? = null
        set(value) {
            field = value
            value?.let { disposables.add(it) }
        }

    private var formatText = ""

    private val items = ArrayList<ProfileItem>()

    /**
     * Reads the signed-in customer from AuthStore on each access and throws if none is stored, so
     * deleteAccount and updateProfile depend on an active session.
     */
    val customer
        get() = authManager.customer!!

    var surveyDetail: SurveyDetail? = null
        private set

    val notificationList = ArrayList<Notification>()

    val creditCardList = ArrayList<Card>()

    fun logout() {
        view!!.showLoading()
        // On success the logout success message is shown, and on failure the error text is shown;
        // the loading indicator is hidden on both paths.
        subscription = service.checkCustomerOrder()
            .subscribeWithCallbacks(
                { success ->
                    view!!.hideLoading()
                    view!!.showMessage(
                        view!!.context!!.getString(
                            LayoutResources.logoutSuccessMessage
                        )
                    )
                },
                { err ->
                    view!!.hideLoading()
                    view!!.showMessage(handler.getErrorMessage(err))
                }
            )
    }

    fun deleteAccount() {
        // The account is identified by the stored customer's mobile phone. The local session is
        // cleared and the login screen opened only on success, so a failed delete leaves the user
        // signed in and shows the error text.
        subscription = service.deleteCustomer(
            DeletingAccountRequest.create(customer.mobilePhone)
        ).subscribeWithCallbacks(
            { success ->
                authManager.clearSession()
                view!!.navigateToLogin()
            },
            { err ->
                view!!.showMessage(handler.getErrorMessage(err))
            }
        )
    }

    fun loadProfile() {
        view!!.showLoading()
        subscription = service.customerProfile
            .subscribeWithCallbacks(
                { profile ->
                    customerProfile = profile

                    // The profile is saved before the customer is read back, so loadPoints gets
                    // the customer as AuthStore holds it after this save.
                    authManager.saveCustomerProfile(profile)
                    val customer = authManager.customer!!
                    // Points are fetched only after a profile has arrived, because loadPoints
                    // passes customerProfile!! to the view.
                    loadPoints(customer)
                },
                { err ->
                    view!!.hideLoading()
                    view!!.showMessage(handler.getErrorMessage(err))
                }
            )
    }

    fun loadAddresses() {
        // Uses the first address flagged as default. If no address has that flag, the callback
        // returns early and neither the stored code nor the filtered lookup is touched. Example:
        // with A (not default) and B (default), B's code is stored when no code exists yet and
        // then passed on.
        subscription = service.customerAddressList
            .subscribeWithCallbacks(
                { addresses ->
                    val defaultCode = addresses.firstOrNull { it.isDefault }?.addressCode ?: return@subscribeWithCallbacks

                    // Remember the default address when none has been stored yet
                    if (authManager.addressCode.isNullOrEmpty())
                        authManager.saveAddressCode(defaultCode)
                    loadAddressesByCode(defaultCode)
                },
                { err ->
                    view!!.showMessage(handler.getErrorMessage(err))
                }
            )
    }

    fun loadAgreement() {
        view!!.showLoading()
        subscription = service.pointTerms
            .subscribeWithCallbacks(
                { agreement ->
                    view!!.hideLoading()
                    view!!.openAgreement(agreement)
                },
                { err ->
                    view!!.hideLoading()
                    view!!.showMessage(handler.getErrorMessage(err))
                }
            )
    }

    fun loadPoints(customer: Customer) {
        // This is the end of the profile chain: the view receives the stored profile, the customer
        // passed in and the point total turned into text with toString.
        subscription = service.currentPoint
            .subscribeWithCallbacks(
                { response ->
                    view!!.updateProfileInfo(
                        customerProfile!!,
                        customer,
                        response.currentPoint.toString()
                    )
                },
                { err ->
                    view!!.hideLoading()
                    view!!.showMessage(handler.getErrorMessage(err))
                }
            )
    }

    fun loadSurvey() {
        // The survey is requested with a fixed identifier. The result is kept in surveyDetail
        // before it is handed to the view's survey-row handling.
        subscription = service.getSurvey(
            SurveyRequest.create("0c86438e-fa87-4ea0-a43f-ad2be34bd872")
        )
            .subscribeWithCallbacks(
                { survey ->
                    surveyDetail = survey
                    view!!.removeSurveyItem(survey)
                },
                { err ->
                    view!!.showMessage(handler.getErrorMessage(err))
                }
            )
    }

    override fun loadAddressesByCode(code: String?) {
        val query = HashMap<String, String>()
        // The query has a single key, AddressCode, whose value comes from AuthStore. If no code is
        // stored, toString on the null value gives the text "null".
        query["AddressCode"] = authManager.addressCode.toString()
        subscription = service.getCustomerAddressesFiltered(query)
            .subscribeWithCallbacks(
                { addresses ->
                    val default = addresses.firstOrNull { it.isDefault } ?: return@subscribeWithCallbacks
                    if (authManager.addressCode.isNullOrEmpty())
                        authManager.saveAddressCode(default.addressCode)
                    view!!.updateAddress(default.addressTag)
                },
                { err ->
                    view!!.showMessage(handler.getErrorMessage(err))
                }
            )
    }

    /**
     * The session and the dealer code are both cleared before navigation, so the login screen
     * starts with neither of this customer's values stored.
     */
    fun clearSession() {
        authManager.clearSession()
        storage.dealerCode = ""
        view!!.navigateToLogin()
    }


    fun buildMenuItems(): ArrayList<ProfileItem> {
        // Rows of an earlier build are dropped, so a rebuilt tab does not repeat them.
        items.clear()
        // Rows are built only while the view has a context, because labels and icons are resolved
        // through it. Without a context, the list cleared above is returned empty.
        return view!!.context?.let { context ->

            val avatarUrl = authManager.customerProfile?.customerImagePath ?: ""
            val name = "${authManager.customer?.firstName} ${authManager.customer?.lastName}"

            // The header row comes first, with the avatar path (empty when no profile is stored)
            // and the full name. If no customer is stored, each name part becomes the text "null"
            // through string templating.
            items.add(ProfileItem(avatarUrl, name, formatText))
            // The menu rows follow in display order. Each getDrawable result is asserted non-null,
            // so a missing icon throws here and no list is returned.
            items.add(
                ProfileItem(
                    ItemType.CARDS, context.getString(LayoutResources.cards), "",
                    ContextCompat.getDrawable(context, DrawableRes.cardsIcon)!!
                )
            )
            items.add(
                ProfileItem(
                    ItemType.ADDRESSES, context.getString(LayoutResources.addresses), "",
                    ContextCompat.getDrawable(context, DrawableRes.addressesIcon)!!
                )
            )
            items.add(
                ProfileItem(
                    ItemType.CAMPAIGNS, context.getString(LayoutResources.campaigns), "",
                    ContextCompat.getDrawable(context, DrawableRes.campaignsIcon)!!
                )
            )
            items.add(
                ProfileItem(
                    ItemType.POINTS_HISTORY, context.getString(LayoutResources.pointsHistory), "",
                    ContextCompat.getDrawable(context, DrawableRes.pointsHistoryIcon)!!
                )
            )
            items.add(
                ProfileItem(
                    ItemType.POINTS_EARNED_INFO,
                    context.getString(LayoutResources.pointsEarnedInfo),
                    "",
                    ContextCompat.getDrawable(context, DrawableRes.pointsEarnedInfoIcon)!!
                )
            )
            items.add(
                ProfileItem(
                    ItemType.POINTS_TERMS, context.getString(LayoutResources.pointsTerms), "",
                    ContextCompat.getDrawable(context, DrawableRes.pointsTermsIcon)!!
                )
            )
            items.add(
                ProfileItem(
                    ItemType.SURVEY, context.getString(LayoutResources.survey), "",
                    ContextCompat.getDrawable(context, DrawableRes.surveyIcon)!!
                )
            )
            items.add(
                ProfileItem(
                    ItemType.SUPPORT, context.getString(LayoutResources.support), "",
                    ContextCompat.getDrawable(context, DrawableRes.supportIcon)!!
                )
            )
            items.add(
                ProfileItem(
                    ItemType.CERTIFICATES, context.getString(LayoutResources.certificates), "",
                    ContextCompat.getDrawable(context, DrawableRes.certificatesIcon)!!
                )
            )
            items.add(
                ProfileItem(
                    ItemType.VKN, context.getString(LayoutResources.vkn), "",
                    ContextCompat.getDrawable(context, DrawableRes.vknIcon)!!
                )
            )
            // This row's label is a literal rather than a resource, and the customer-support row
            // after it is given only its type.
            items.add(ProfileItem(ItemType.WHATSAPP, "Whatsap Destek Hattı"))
            items.add(ProfileItem(ItemType.CUSTOMER_SUPPORT))
            items.add(
                ProfileItem(
                    ItemType.LOGOUT, context.getString(LayoutResources.logout),
                    ContextCompat.getColor(
                        context,
                        StringRes.stringHint
                    )
                )
            )
            items
        } ?: items
    }

    override fun onStart() {
        super.onStart()
        // The three requests run independently. Each one is assigned to subscription and so
        // registered in disposables, which lets onStop cancel all of them.
        loadProfile()
        loadAddresses()
        loadSurvey()
    }

    fun updateProfile(
        firstName: String?,
        lastName: String?,
        birthdate: String?,
        gender: String?,
        dealerCode: String?
    ) {
        // If any argument is null, the whole update is skipped and nothing is shown to the view.
        if (firstName != null && lastName != null && birthdate != null && gender != null && dealerCode != null) {
            // The new Customer copies the stored customer's approval flags, read through customer
            // before this save replaces it. The other flags, counts and trailing values are fixed
            // literals.
            authManager.saveCustomer(
                Customer(
                    firstName,
                    lastName,
                    gender,
                    dealerCode,
                    birthdate,
                    true,
                    true,
                    true,
                    1,
                    if (customer.isETKApproved) 1 else 0,
                    customer.isKVKKApproved,
                    customer.isETKApproved,
                    customer.isETKApproved,
                    null,
                    ""
                )
            )
            // Reloading the profile after the local save also fetches the points again through
            // loadPoints.
            loadProfile()
        }
    }

    override fun onStop() {
        super.onStop()
        // Disposing the pending requests here means none of their callbacks reaches the view after
        // the screen stops.
        disposables.clear()
    }
}

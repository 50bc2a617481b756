/*
 * Drives a customer registration screen: it loads the agreement texts and the city, county,
 * district and street lists through the remote service, validates the submitted form, and then
 * either saves the profile or first checks the phone number. Every request goes through the
 * subscription setter, so its Disposable lands in one CompositeDisposable that onStop clears. The
 * view sets the address choices and agreement check flags as public fields, and submitRegistration
 * reads them. After a save, loadCustomer fetches the profile, which is stored in authManager
 * before the view is told that registration is complete.
 */
package registration.customer

import app.network.service.ErrorMessageProvider
import app.network.service.RemoteApiService
import app.res2.LayoutResources
import com.peldelia.core.BasePresenter
import com.peldelia.data.remote.Agreement
import com.peldelia.data.remote.Customer
import com.peldelia.data.remote.Region
import com.peldelia.data.remote.Token
import com.peldelia.data.remote.request.CheckCustomer
import com.peldelia.data.remote.request.CountyListRequest
import com.peldelia.data.remote.request.DistrictListRequest
import com.peldelia.data.remote.request.StreetListRequest
import com.peldelia.utils.AuthStore
import com.peldelia.utils.FormValidator
import com.peldelia.utils.PreferenceStore
import rx.RxUtils
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class CustomerRegistrationPresenter(view: RegisterView) : BasePresenter<RegisterView>(view) {

    @Inject
    internal lateinit var service: RemoteApiService
    @Inject
    internal lateinit var handler: ErrorMessageProvider
    @Inject
    internal lateinit var storage: PreferenceStore
    @Inject
    internal lateinit var authManager: AuthStore

    private val disposables = CompositeDisposable()

    /**
     * Holds the most recently started request. Each request is also added to disposables, so
     * onStop disposes all of them.
     */
    private var subscription: Disposable? = null
        set(value) {
            field = value
            value?.let { disposables.add(it) }
        }

    /**
     * Address selection state. The view assigns the chosen Region values. Each list is filled only
     * by the success callback of the matching load call and stays null until then.
     */
    var city: Region? = null
    var cityList: List<Region>? = null
        private set
    var county: Region? = null
    var countyList: List<Region>? = null
    var district: Region? = null
    var districtList: List<Region>? = null
    var street: Region? = null
    var streetList: List<Region>? = null

    /**
     * Acceptance flags set by the view. KVKK and the user agreement must be true to submit. ETK is
     * optional and only changes the ETK values put into Customer.
     */
    var userAgreementChecked = false
    /**
     * Each agreement text starts from the copy cached in storage and is replaced when the matching
     * load call fetches one.
     */
    var userAgreement: Agreement? = storage.agreement
        private set
    var kvkkChecked = false
    var userKVKK: Agreement? = storage.kvkk
        private set
    var etkChecked = false
    var userETK: Agreement? = storage.etk
        private set

    //Is other channel
    var isOtherChannel: Boolean = false

    /**
     * Checks whether the customer is already registered
     */
    fun checkCustomer(customer: Customer) {
        // Loading is shown here and hidden in both callbacks, so each outcome ends the loading
        // state.
        view.showLoading()
        subscription = RxUtils.subscribe(
                service.checkCustomer(CheckCustomer(customer.mobilePhone)),
                { onCustomerChecked(customer, it) },
                { onCustomerCheckError(it) })
    }

    private fun onCustomerChecked(c: Customer, isRegistered: Boolean) {
        view.hideLoading()
        // A registered number stops the flow with an error. Otherwise the customer is stored
        // locally, the anonymous flag is cleared and the view takes over; no save request is made
        // here.
        if (isRegistered)
            view.showError(view.context!!.getString(LayoutResources.customerAlreadyRegistered))
        else {
            authManager.saveCustomer(c)
            authManager.isAnonimLogged = false
            view.onCustomerAvailable(c)
        }
    }

    /**
     * The error ends the loading state and shows a message.
     */
    private fun onCustomerCheckError(e: Throwable) {
        view.hideLoading()
        view.showError(handler.getErrorMessage(e))
    }

    /**
     * Load cities list for view component
     */
    fun loadCities() {
        subscription = RxUtils.subscribe(
                service.cityList,
                { onCitiesLoaded(it) },
                { showCitiesError(it) })
    }

    private fun onCitiesLoaded(cities: List<Region>) {
        // Only stores the list; no view method is called when it arrives.
        cityList = cities
    }

    private fun showCitiesError(e: Throwable) {
        view.showAlert(handler.getErrorMessage(e))
    }

    /**
     * Load county list for view component
     */
    fun loadCounties(city: Region) {
        subscription = RxUtils.subscribe(
                service.getCountyList(CountyListRequest.create(city.code)),
                { onCountiesLoaded(it) },
                { showCountiesError(it) })
    }

    private fun onCountiesLoaded(counties: List<Region>) {
        this.countyList = counties
    }

    private fun showCountiesError(e: Throwable) {
        view.showAlert(handler.getErrorMessage(e))
    }

    fun loadCustomer() {
        // Called after a successful save. The server's profile replaces the stored customer before
        // onRegistrationCompleted is called.
        subscription = RxUtils.subscribe(
                service.customer,
                { onCustomerLoaded(it) },
                { showCustomerError(it) })
    }

    private fun onCustomerLoaded(customer: Customer) {
        authManager.saveCustomer(customer)
        authManager.isAnonimLogged = false
        view.onRegistrationCompleted(customer)
    }

    private fun showCustomerError(e: Throwable) {
        view.showError(handler.getErrorMessage(e))
    }

    fun loadDistricts(county: Region) {
        subscription = RxUtils.subscribe(
                service.getDistrictList(DistrictListRequest.create(county.code)),
                { onDistrictsLoaded(it) },
                { showDistrictsError(it) })
    }

    private fun onDistrictsLoaded(districts: List<Region>) {
        this.districtList = districts
    }

    private fun showDistrictsError(e: Throwable) {
        view.showAlert(handler.getErrorMessage(e))
    }

    fun loadEtkAgreement() {
        // Returns early when storage already holds the ETK text, so no request runs while a copy
        // is cached. subscribeQuietly gets no error callback, so a failure shows nothing from
        // here.
        if (storage.etk != null)
            return
        subscription = RxUtils.subscribeQuietly(
                service.etkAgreement,
                { onEtkLoaded(it) })
    }

    private fun onEtkLoaded(etk: Agreement) {
        // Storage is written first, so the next loadEtkAgreement returns early; then the presenter
        // field is updated.
        storage.setEtk(etk)
        userETK = etk
    }

    fun loadKvkkAgreement() {
        if (storage.kvkk != null)
            return
        subscription = RxUtils.subscribeQuietly(
                service.kvkkAgreement,
                { onKvkkLoaded(it) })
    }

    private fun onKvkkLoaded(kvkk: Agreement) {
        // Same order as onEtkLoaded: storage first, so later loadKvkkAgreement calls skip the
        // request.
        storage.setKvkk(kvkk)
        userKVKK = kvkk
    }

    fun loadStreets(district: Region) {
        subscription = RxUtils.subscribe(
                service.getStreetList(StreetListRequest.create(district.code)),
                { onStreetsLoaded(it) },
                { showStreetsError(it) })
    }

    private fun onStreetsLoaded(streets: List<Region>) {
        this.streetList = streets
    }

    private fun showStreetsError(e: Throwable) {
        view.showAlert(handler.getErrorMessage(e))
    }

    fun loadUserAgreement() {
        if (storage.agreement != null)
            return
        subscription = RxUtils.subscribeQuietly(
                service.agreement,
                { onUserAgreementLoaded(it) })
    }

    private fun onUserAgreementLoaded(agreement: Agreement) {
        // Same order as onEtkLoaded: storage first, so later loadUserAgreement calls skip the
        // request.
        storage.setAgreement(agreement)
        userAgreement = agreement
    }

    /**
     * Submit customer registration form
     */
    fun submitRegistration(firstName: String?, lastName: String?,
                           email: String?, mobilePhone: String?,
                           tax: String?,
                           isInvoice: Boolean, isIndividual: Boolean,
                           taxOffice: String, companyName: String,
                           invoiceStreetId: String,
                           invoiceApartmenNo: String,
                           invoiceApartmenName: String,
                           invoiceDoorNumber: String) {

        // Mutable copies let individual registrations blank the tax office and company name
        // further down.
        var tOffice = taxOffice
        var cName = companyName

        //Validate form fields
        if (FormField.NAME.compulsory && (firstName == null || firstName.isEmpty())) {
            view.showFieldError(FormField.NAME)
            return
        }

        if (FormField.SURNAME.compulsory && (lastName == null || lastName.isEmpty())) {
            view.showFieldError(FormField.SURNAME)
            return
        }

        if (FormField.EMAIL.compulsory && (email == null || email.isEmpty() || !FormValidator.isValidEmail(email ?: ""))) {
            view.showFieldError(FormField.EMAIL)
            return
        }

        // A phone passes with 10 or more characters. For example, 10 digits pass and 9 fail;
        // longer input is not rejected.
        if (FormField.PHONE.compulsory && (mobilePhone == null || mobilePhone.isEmpty() || mobilePhone.length < 10)) {
            view.showFieldError(FormField.PHONE)
            return
        }

        var tax = tax
        // Invoice type is "1" for individuals and "2" otherwise. Both tax and type become empty
        // when no invoice is wanted.
        var type: String? = "1"
        if (isIndividual) {
            type = "1"
        } else {
            type = "2"
        }
        // Tax number length rules: an individual invoice accepts 10, 11 or 0 characters, so the
        // number may be left empty. A corporate invoice needs exactly 10 or 11; for example, 9
        // characters show the TAX error.
        if (isInvoice) {
            if (isIndividual) {
                if (tax!!.length != 10 && tax.length != 11 && tax.length != 0) {
                    view.showFieldError(FormField.TAX)
                    return
                }
            } else {
                if (tax!!.length != 10 && tax.length != 11) {
                    view.showFieldError(FormField.TAX)
                    return
                }

                //validate requirements for invoice
                if (city != null && county == null) {
                    view.showFieldError(FormField.COUNTY)
                    return
                }
                if (county != null && district == null) {
                    view.showFieldError(FormField.DISTRICT)
                    return
                }
                if (district != null && street == null) {
                    view.showFieldError(FormField.STREET)
                    return
                }
                if (street != null && invoiceApartmenNo.length == 0) {
                    view.showFieldError(FormField.HOUSENO)
                    return
                }
                if (invoiceApartmenNo.length != 0 && invoiceDoorNumber.length == 0) {
                    view.showFieldError(FormField.DOORNO)
                    return
                }
                if (invoiceDoorNumber.length != 0 && invoiceApartmenName.length == 0) {
                    view.showFieldError(FormField.HOUSENAME)
                    return
                }
            }
        } else {
            tax = ""
            type = ""
        }

        // KVKK is checked before the user agreement, so when both are unchecked only the KVKK
        // message appears. ETK acceptance is not required.
        if (!kvkkChecked) {
            view.showError(view.context!!.getString(LayoutResources.kvkkNotAccepted))
            return
        }

        if (!userAgreementChecked) {
            view.showError(view.context!!.getString(LayoutResources.userAgreementNotAccepted))
            return
        }

        // This path saves directly, without the registration check and without tax office, company
        // name or invoice address fields.
        if (isOtherChannel) {
            // ETK is passed as 1 or 0 and also as two booleans that mirror it.
            val etk = if (etkChecked) 1 else 0
            val customer = Customer(
                    firstName!!, lastName!!, mobilePhone!!, email!!,
                    null, true, true, true, 1, etk, true, etk != 0, etk != 0,
                    vkn = tax!!,
                    invoiceType = type!!)
            saveCustomer(customer)
        } else {
            if (isIndividual) {
                // Tax office and company name are blanked for individuals even if the view sent
                // values.
                tOffice = ""
                cName = ""
            }
            val etk = if (etkChecked) 1 else 0
            val customer = Customer(
                    firstName!!, lastName!!, mobilePhone!!, email!!,
                    null, true, true, true, 1, etk, true, etk != 0, etk != 0,
                    vkn = tax!!,
                    invoiceType = type!!,
                    taxOffice = tOffice,
                    companyName = cName,
                    invoiceStreetId = invoiceStreetId,
                    invoiceDoorNumber = invoiceDoorNumber,
                    invoiceApartmentNo = invoiceApartmenNo,
                    invoiceApartmentName = invoiceApartmenName)

            // No save starts from this path; onCustomerChecked hands the customer to the view.
            checkCustomer(customer)
        }

    }

    /**
     * Saves the created customer to remote
     */
    fun saveCustomer(body: Customer) {
        view.showLoading()
        subscription = RxUtils.subscribe(
                service.setCustomerProfile(body),
                { onCustomerSaved(it) },
                { onSaveError(it) })
    }

    private fun onCustomerSaved(token: Token) {
        // The returned token is not used. The profile is reloaded through loadCustomer, which
        // finishes the registration.
        view.hideLoading()
        loadCustomer()
    }

    private fun onSaveError(e: Throwable) {
        view.hideLoading()
        view.showError(handler.getErrorMessage(e))
    }

    override fun onStart() {
        super.onStart()
        // Each start requests any agreement text missing from storage; cached texts cause no
        // request.
        loadUserAgreement()
        loadKvkkAgreement()
        loadEtkAgreement()
    }

    override fun onStop() {
        super.onStop()
        // clear disposes every tracked request and leaves the composite usable, so requests
        // started after the next onStart are still tracked. Disposing also keeps callbacks from
        // reaching the view after stop.
        subscription?.dispose()
        disposables.clear()
    }

}

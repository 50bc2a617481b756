/*
 * Presenter for an address form. It fills a four-level Region cascade (city, county, district,
 * street) from the remote service, then submits the form as a new, registered, anonymous or
 * updated address, or deletes one. The cascade runs in one of two ways: by matching the codes of
 * an existing `address` (loadCities through loadStreets), or by matching place names given to
 * applyGoogleAddress as case-insensitive Turkish-locale text (loadCountiesByCode through
 * loadStreetsByNeighborhood). Each level's success callback stores the list, picks a Region and
 * only then starts the next level's request, so the levels load strictly in order and the chain
 * stops at the first level with no match. Every submit method calls validateInput on the selected
 * Regions and the text fields, closes the view, and then sends the request built from the Region
 * codes. Every request replaces `subscription`, so only the latest Disposable is kept.
 */
package com.peldelia.ui.main.address.add

import io.reactivex.disposables.Disposable
import com.peldelia.core.BasePresenter
import com.peldelia.data.remote.AddAddress
import com.peldelia.data.remote.Address
import com.peldelia.data.remote.AddressRegister
import com.peldelia.data.remote.AnonimRegister
import com.peldelia.data.remote.Customer
import com.peldelia.data.remote.Region
import com.peldelia.data.remote.ReverseGeocodingResponse
import com.peldelia.data.remote.UpdateAddress
import com.peldelia.data.remote.request.CountyListRequest
import com.peldelia.data.remote.request.DeleteAddress
import com.peldelia.data.remote.request.DistrictListRequest
import com.peldelia.data.remote.request.RefreshTokenRequest
import com.peldelia.data.remote.request.StreetListRequest
import com.peldelia.ui.main.address.add.AddressField.*
import com.peldelia.utils.AuthStore
import java.util.Locale
import javax.inject.Inject
import app.network.service.ErrorMessageProvider
import app.network.service.RemoteApiService
import com.peldelia.R
import rx.RxUtils

class AddressAddPresenter(view: AddressFormView) : BasePresenter<AddressFormView>(view) {

    /**
     * Field-injected, so injection must happen before any method runs; reading a lateinit property
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var service: RemoteApiService
    @Inject lateinit var authManager: AuthStore
    @Inject lateinit var handler: ErrorMessageProvider

    /**
     * Must be set before a loadStreetsByNeighborhood success callback runs, because that callback
     * reads it to decide whether to overwrite oldStreetCode.
     */
    lateinit var type: AddressFormMode
    var customer: Customer? = null
    /**
     * When non-null, loadCities, loadCounties, loadDistricts and loadStreets select each level by
     * this address's stored codes, and updateAddress takes addressCode and dealersCode from it.
     */
    var address: Address? = null
    var addressCount: Int? = null

    /**
     * Set only by applyGoogleAddress and read with !! by the by-code chain, so those loaders need
     * applyGoogleAddress to have run first; only the apartment number falls back to an empty
     * string.
     */
    private var GoogleCity: String? = null
    private var GoogleCounty: String? = null
    private var GoogleNeighborhood: String? = null
    private var GoogleStreet: String? = null
    private var GoogleAptNo: String? = null

    private var subscription : Disposable? = null
    /**
     * Previous street code sent with UpdateAddress. It stays empty until loadStreets matches the
     * edited address's street, or loadStreetsByNeighborhood matches a street outside UPDATE mode.
     */
    private var oldStreetCode: String = ""
    private val trlocale  = Locale("tr", "TR");

    /**
     * Current selection at each level. validateInput checks that compulsory levels are non-null,
     * and the submit methods send their codes.
     */
    var city : Region? = null
    var county : Region? = null
    var district : Region? = null
    var street : Region? = null

    /**
     * Written only inside this presenter. The by-name path may replace it with a reordered copy
     * that has the match first.
     */
    var cityList: List<Region>? = null
        private set
    var countyList: List<Region>? = null
    var districtList: List<Region>? = null
    var streetList: MutableList<Region>? = null

    private var geocodingResponse: ReverseGeocodingResponse? = null
    /**
     * Scratch list for the move-to-front steps. A fresh ArrayList is assigned each time, so a list
     * already published to a field is never changed by a later reorder.
     */
    lateinit var tempList : MutableList<Region>

    fun refreshToken() {
        // Requires a saved customer token; the !! throws NullPointerException when none is stored.
        val token = authManager.customerToken?.token!!
        subscription = RxUtils.subscribe(
            service.refreshCustomerToken(RefreshTokenRequest(token)),
            { authRes ->
                authManager.clearAnonimCustomerToken()
                // The anonymous token is cleared before the new customer token is saved. The view
                // shows success whether or not the refresh succeeds.
                authManager.saveCustomerToken(authRes)
                view.showSuccess()
            },
            { _ ->
                view.showSuccess()
            }
        )
    }

    /**
     * In every submit method, the parameter `city` is the free-text address line, while
     * `this.city` is the selected Region.
     */
    fun saveNewAddress(city : String?, building : String?,
                       building_no : String?, ots : String?, ozel : String?) {
        if(!validateInput(city, building, building_no, ots, ozel))
            return
        val c = authManager.customer
        // Requires a stored customer with a mobile phone; otherwise the !! throws before any
        // request is made.
        val mobilePhone = c?.mobilePhone!!
        val info = city
        val cityCode = this.city?.code
        // The street code falls back to an empty string, but the city, county and district codes
        // are passed as they are and may be null when those levels are not compulsory.
        val streetCode = this.street?.code ?: ""
        val districtCode = this.district?.code
        val countyCode = this.county?.code
        val address = AddAddress(streetCode, building, building_no, ots, ozel, info, mobilePhone, cityCode, countyCode, districtCode)
        // The view is closed before the request starts, so both callbacks act on an already closed
        // form.
        view.close()
        subscription = RxUtils.subscribe(
            service.addCustomerAddress(address),
            { done ->
                val city = this.city?.text ?: ""
                val street = this.district?.text ?: ""
                val building = this.county?.text ?: ""
                val info = this.street?.text ?: ""
                // The summary is built from the selected Regions' display texts, with an empty
                // string for any level that was not chosen.
                view.showAddressSummary(city, street, building, info)
                view.navigateBack()
                view.dismiss()
            },
            { e ->
                view.navigateBack()
                view.showError(handler.getErrorMessage(e))
            }
        )
    }

    /**
     * Sends a full customer registration with this address. Every customer field defaults to an
     * empty string when the stored customer or that value is null.
     */
    fun registerAddress(city : String?, building : String?,
                        building_no : String?, ots : String?, ozel : String?) {
        if(!validateInput(city, building, building_no, ots, ozel))
            return
        val mobilePhone         = authManager.customer?.mobilePhone ?: ""
        val firstName           = authManager.customer?.firstName ?: ""
        val lastName            = authManager.customer?.lastName ?: ""
        val eMail               = authManager.customer?.email ?: ""
        val cityCode            = this.city?.code ?: ""
        val county              = this.county?.code ?: ""
        val district            = this.district?.code ?: ""
        val streetCode          = this.street?.code ?: ""
        val addressDescription  = ozel ?: ""
        val addressInformation  = city ?: ""
        val houseNumber         = building ?: ""
        val doorNumber          = building_no ?: ""
        val houseName           = ots ?: ""
        // Unlike the other fields, this one dereferences the customer with !!, so registration
        // throws when no customer is stored.
        val etkApproved         = authManager.customer!!.isETKApproved
        val vkn                 = authManager.customer?.vkn ?: ""
        val invoiceType         = authManager.customer?.invoiceType ?: ""
        val taxOffice           = authManager.customer?.taxOffice ?: ""
        val companyName         = authManager.customer?.companyName ?: ""
        val invoiceStreetId     = authManager.customer?.invoiceStreetId ?: ""
        val invoiceDoorNumber   = authManager.customer?.invoiceDoorNumber ?: ""
        val invoiceApartmentNo  = authManager.customer?.invoiceApartmentNo ?: ""
        val invoiceApartmentName = authManager.customer?.invoiceApartmentName ?: ""
        // The four literal booleans are the same for every registration sent from this method.
        val register = AddressRegister(mobilePhone, firstName, lastName,
        eMail, cityCode, county, district, streetCode,
        addressDescription, addressInformation, doorNumber, houseName, houseNumber,
        false, false, true, true, etkApproved,
        vkn, invoiceType, taxOffice, companyName, invoiceStreetId,
        invoiceDoorNumber, invoiceApartmentNo, invoiceApartmentName)
        view.close()
        subscription = RxUtils.subscribe(
            service.registerCustomer(register),
            { done ->
                view.navigateBack()
                // After a successful registration, the view is given the customer's mobile phone
                // to show.
                view.showMessage(authManager.customer!!.mobilePhone)
            },
            { e ->
                view.navigateBack()
                view.showError(handler.getErrorMessage(e))
            }
        )
    }

    fun registerAnonymousAddress(city : String?, building : String?,
                                 building_no : String?, ots : String?, ozel : String?) {
        if(!validateInput(city, building, building_no, ots, ozel))
            return
        // The anonymous path takes its phone number from authManager.phoneNumber rather than from
        // the customer record, and sends only the two fixed flags.
        val mobilePhone         = authManager.phoneNumber ?: ""
        val firstName           = authManager.customer?.firstName ?: ""
        val lastName            = authManager.customer?.lastName ?: ""
        val eMail               = authManager.customer?.email ?: ""
        val cityCode            = this.city?.code ?: ""
        val county              = this.county?.code ?: ""
        val district            = this.district?.code ?: ""
        val streetCode          = this.street?.code ?: ""
        val addressDescription  = ozel ?: ""
        val addressInformation  = city ?: ""
        val houseNumber         = building ?: ""
        val doorNumber          = building_no ?: ""
        val houseName           = ots ?: ""
        val register = AnonimRegister(mobilePhone, firstName, lastName,
            eMail, cityCode, county, district, streetCode, addressDescription,
            addressInformation, doorNumber, houseName, houseNumber, false, false)
        view.close()
        subscription = RxUtils.subscribe(
            service.registerAnonymousCustomer(register),
            { done ->
                view.navigateBack()
                // The message is skipped when no phone number is stored.
                authManager.phoneNumber?.let { view.showMessage(it) }
            },
            { e ->
                view.navigateBack()
                view.showError(handler.getErrorMessage(e))
            }
        )
    }

    fun deleteAddress(address : Address) {
        // No validation happens here, because only the passed Address is needed to build the
        // request.
        val request = DeleteAddress.create(address)
        view.close()
        subscription = RxUtils.subscribe(
            service.deleteCustomerAddress(request),
            { done ->
                view.navigateBack()
                // A successful delete is followed by a token refresh, whose own callbacks then
                // report success to the view.
                refreshToken()
            },
            { ex ->
                view.navigateBack()
                view.showError(handler.getErrorMessage(ex))
            }
        )
    }

    fun loadCities() {
        // The list is always stored. The cascade continues only when an existing address is being
        // edited and its cityCode is in the list.
        subscription = RxUtils.subscribe(service.cityList,
            { data ->
                cityList = data
                if (address != null) {
                    city = cityList?.firstOrNull { it.code == address?.cityCode }
                    if (city != null) {
                        view.clearFields()
                        loadCounties(city!!)
                    }
                }
            },
            { error ->
                view.showError(handler.getErrorMessage(error))
            }
        )
    }

    /**
     * Saves the place names for the later levels, then matches the city by Turkish-lowercased text
     * and moves it to the front. For example, [Adana, Bursa, İzmir] with "izmir" becomes [İzmir,
     * Adana, Bursa].
     */
    fun applyGoogleAddress(City : String, District : String, Neighborhood : String, Street : String, AptNo : String){
        GoogleCity = City
        GoogleCounty = District
        GoogleNeighborhood = Neighborhood
        GoogleStreet = Street
        GoogleAptNo = AptNo
        view.showKeyboard()
        subscription = RxUtils.subscribe(service.cityList,
            { data ->
                cityList = data
                city = cityList?.firstOrNull { it.text.lowercase(trlocale) == GoogleCity!!.lowercase(trlocale) }
                // Move the matched city to the top of the list
                if (city != null) {
                    tempList = ArrayList()
                    tempList.addAll(cityList!!)
                    // The matched city comes from the same list, so indexOf finds it and removeAt
                    // takes out exactly that entry before it is reinserted at index 0.
                    tempList.removeAt(cityList!!.indexOf(city))
                    tempList.add(0, city!!)
                    cityList = tempList
                }
                // When no city name matches, the chain ends here and the view gets no fillAddress
                // call.
                if (city != null) {
                    loadCountiesByCode(city!!.code)
                }
            },
            { error ->
                view.showLoading()
                view.showError(handler.getErrorMessage(error))
            }
        )
    }

    fun loadCounties(city : Region) {
        // Code-driven level for editing: it fetches the counties of the given city and continues
        // only when the address's countyCode is found.
        subscription = RxUtils.subscribe(service.getCountyList(CountyListRequest.create(city.code)),
            { data ->
                countyList = data
                if (address != null) {
                    county = countyList?.firstOrNull { it.code == address?.countyCode }
                    if (county != null) {
                        view.showRegisterForm()
                        loadDistricts(county!!)
                    }
                }
            },
            { error ->
                view.showError(handler.getErrorMessage(error))
            }
        )
    }

    fun updateAddress(city : String?, building : String?,
        building_no : String?, ots : String?, ozel : String?) {
        // Update needs the same validation as add; on failure the form stays open with the
        // offending field highlighted.
        if(!validateInput(city, building, building_no, ots, ozel))
            return
        val streetCode = this.street?.code ?: ""
        // This is the street code recorded while the edited address was loaded, or an empty string
        // if none was matched.
        val oldStreetCode = this.oldStreetCode
        val addressCode = this.address?.addressCode
        // Both !! here require a stored customer phone and a non-null dealersCode on the edited
        // address. addressCode may still be null.
        val phoneNumber: String = authManager.customer?.mobilePhone!!
        val dealerCode = address?.dealersCode!!
        val updateAddress = UpdateAddress(streetCode, oldStreetCode, building, building_no, ots, addressCode, ozel, city, phoneNumber, dealerCode)
        view.close()
        subscription = RxUtils.subscribe(
            service.updateCustomerAddress(updateAddress),
            { done ->
                view.navigateBack()
                view.dismiss()
            },
            { e ->
                view.navigateBack()
                view.showError(handler.getErrorMessage(e))
            }
        )
    }

    fun loadDistricts(county : Region) {
        // Continues to loadStreets only when the edited address's districtCode appears in the
        // returned list.
        subscription = RxUtils.subscribe(service.getDistrictList(DistrictListRequest.create(county.code)),
            { data ->
                districtList = data
                if (address != null) {
                    district = districtList?.firstOrNull { it.code == address?.districtCode }
                    if (district != null) {
                        view.hideLoading()
                        loadStreets(district!!)
                    }
                }
            },
            { error ->
                view.showError(handler.getErrorMessage(error))
            }
        )
    }

    /**
     * Checks run in a fixed order: text address, city, county, district, street, house number,
     * door number, house name, description. Each check runs only when its AddressField is
     * compulsory, and the first failure highlights that field, shows its message and returns
     * false. With no view context, no check runs and the result is true.
     */
    fun validateInput(city : String?, building : String?,
            building_no : String?, ots : String?, ozel : String?) : Boolean {
        val context = view.context
        if(context != null) {
            // For example, an empty address line with ADDRESS_TAG compulsory fails here, before
            // any Region selection is checked.
            if (ADDRESS_TAG.compulsory && city.isNullOrEmpty() ) {
                view.highlightField(ADDRESS_TAG)
                val message = context.getString(R.string.error_address_info)
                view.showError(message)
                return false
            }
            if (CITY.compulsory && this.city == null) {
                view.highlightField(CITY)
                val message = context.getString(R.string.error_city)
                view.showError(message)
                return false
            }
            if (COUNTY.compulsory && this.county == null) {
                view.highlightField(COUNTY)
                val message = context.getString(R.string.error_county)
                view.showError(message)
                return false
            }
            if (DISTRICT.compulsory && this.district == null) {
                view.highlightField(DISTRICT)
                val message = context.getString(R.string.error_district)
                view.showError(message)
                return false
            }
            if (STREET.compulsory && this.street == null) {
                view.highlightField(STREET)
                val message = context.getString(R.string.error_street)
                view.showError(message)
                return false
            }
            if (HOUSE_NUMBER.compulsory && building.isNullOrEmpty() ) {
                view.highlightField(HOUSE_NUMBER)
                val message = context.getString(R.string.error_house_no)
                view.showError(message)
                return false
            }
            if (DOOR_NUMBER.compulsory && building_no.isNullOrEmpty() ) {
                view.highlightField(DOOR_NUMBER)
                val message = context.getString(R.string.error_door_no)
                view.showError(message)
                return false
            }
            if (HOUSE_NAME.compulsory && ots.isNullOrEmpty() ) {
                view.highlightField(HOUSE_NAME)
                val message = context.getString(R.string.error_house_name)
                view.showError(message)
                return false
            }
            if (ADDRESS_DESCRIPTION.compulsory && ozel.isNullOrEmpty() ) {
                view.highlightField(ADDRESS_DESCRIPTION)
                val message = context.getString(R.string.error_address_description)
                view.showError(message)
                return false
            }
        }
        return true
    }

    fun loadCountiesByCode(CityCode : String) {
        // Second level of the by-name path. It looks up counties by the matched city's code and
        // compares their names with the stored county name.
        subscription = RxUtils.subscribe(service.getCountyList(CountyListRequest.create(CityCode)),
            { data ->
                countyList = data
                county = countyList?.firstOrNull { it.text.lowercase(trlocale) == GoogleCounty!!.lowercase(trlocale) }
                // When the county is unmatched, the view is filled with just the city and a false
                // flag, and the cascade stops.
                if(county == null) {
                    view.fillAddress(GoogleCity!!, "","","","",false)
                    view.showLoading()
                }
                else {
                    // Move the matched county to the top of the list
                    tempList = ArrayList()
                    tempList.addAll(countyList!!)
                    tempList.removeAt(countyList!!.indexOf(county))
                    tempList.add(0, county!!)
                    countyList = tempList
                }
                if (county != null) {
                    loadDistrictsByCode(county!!.code)
                }
            },
            { error ->
                view.showLoading()
                view.showError(handler.getErrorMessage(error))
            }
        )
    }

    fun loadDistrictsByCode(County: String){
        // Third level of the by-name path. It uses the neighborhood name to choose a district.
        subscription = RxUtils.subscribe(service.getDistrictList(DistrictListRequest.create(County)),
            { data ->
                districtList = data
                district = districtList?.firstOrNull { it.text.lowercase(trlocale) == GoogleNeighborhood!!.lowercase(trlocale) }
                if(district == null) {
                    // Fills only the city and county, because the neighborhood name did not match
                    // any district.
                    view.fillAddress(GoogleCity!!, GoogleCounty!!,"","","",false)
                    // A previous neighborhood's streets are cleared in place, so no street list
                    // from an earlier lookup stays visible once the district is unmatched.
                    if (streetList != null && !streetList!!.isEmpty()) {
                        streetList!!.clear()
                    }
                    view.showLoading()
                }
                else {
                    // Move the matched district to the top of the list
                    tempList = ArrayList()
                    tempList.addAll(districtList!!)
                    tempList.removeAt(districtList!!.indexOf(district))
                    tempList.add(0, district!!)
                    districtList = tempList
                }
                if (district != null) {
                    loadStreetsByNeighborhood(district!!.code)
                }
            },
            { error ->
                view.showLoading()
                view.showError(handler.getErrorMessage(error))
            }
        )
    }

    fun loadStreets(district : Region) {
        // Last code-driven level; it stores the streets for the chosen district.
        subscription = RxUtils.subscribe(service.getStreetList(StreetListRequest.create(district.code)),
            { data ->
                streetList = data
                if (address != null) {
                    street = streetList?.firstOrNull { it.code == address?.streetCode }
                    if (street != null) {
                        view.showEmptyState()
                        view.navigateBack()
                        // The edited address's current street is recorded so that updateAddress
                        // can send it as the old street code.
                        oldStreetCode = street!!.code
                    }
                }
            },
            { error ->
                view.showError(handler.getErrorMessage(error))
            }
        )
    }

    fun loadStreetsByNeighborhood(Neighborhood: String) {
        // Last by-name level. The final fillAddress argument is true only when the street name
        // matched, and only then are the street and apartment number passed.
        subscription = RxUtils.subscribe(service.getStreetList(StreetListRequest.create(Neighborhood)),
            { data ->
                view.showLoading()
                streetList = data
                // An unmatched street still keeps the new list, so the user can pick a street by
                // hand.
                street = streetList?.firstOrNull { it.text.lowercase(trlocale) == GoogleStreet!!.lowercase(trlocale) }
                if(street == null) {
                    view.fillAddress(GoogleCity!!, GoogleCounty!!, GoogleNeighborhood!!,"","",false)
                }
                else {
                    view.fillAddress(GoogleCity!!, GoogleCounty!!, GoogleNeighborhood!!,GoogleStreet!!, GoogleAptNo ?: "", true)
                    // Move the matched street to the top of the list
                    tempList = ArrayList()
                    tempList.addAll(streetList!!)
                    tempList.removeAt(streetList!!.indexOf(street))
                    tempList.add(0, street!!)
                    streetList = tempList
                }
                // An address being updated keeps its original street code
                if(street != null && type !== AddressFormMode.UPDATE){
                    oldStreetCode = street!!.code
                }
            },
            { error ->
                view.showLoading()
                view.showError(handler.getErrorMessage(error))
            }
        )
    }

}

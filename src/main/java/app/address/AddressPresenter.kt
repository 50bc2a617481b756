/*
 * Fills an invoice address form from the stored customer profile and sends tax number updates,
 * relaying each service result to the view. loadProfile fetches the profile, fills the form, then
 * starts a chain: cities, then counties of the matched city, then districts, then streets, where
 * each step looks up the saved code in the returned list before fetching the next level. The
 * fetched lists and matched entries stay in public fields the view can read. Loading is turned on
 * at the start and off wherever the chain ends: on an error, an early return, a missing match, or
 * the street step.
 */
package app.address

import io.reactivex.disposables.Disposable
import com.peldelia.core.BasePresenter
import com.peldelia.data.remote.CustomerProfile
import com.peldelia.data.remote.Region
import com.peldelia.data.remote.request.CountyListRequest
import com.peldelia.data.remote.request.DistrictListRequest
import com.peldelia.data.remote.request.StreetListRequest
import com.peldelia.data.remote.request.Vkn
import com.peldelia.utils.AuthStore
import javax.inject.Inject
import app.network.service.ErrorMessageProvider
import app.network.service.RemoteApiService
import app.res2.LayoutResources
import rx.subscribeWithCallbacks

class AddressPresenter(view: VknView) : BasePresenter<VknView>(view) {

    /**
     * These injected fields stay unset until an injector fills them, so any request made earlier
     * throws on first access.
     */
    @Inject
    lateinit var service: RemoteApiService

    @Inject
    lateinit var handler: ErrorMessageProvider

    @Inject
    lateinit var helper: AuthStore

    /**
     * Every request overwrites this with its own handle, so only the most recent one stays
     * reachable; onStop disposes it.
     */
    private var subscription: Disposable? = null

    /**
     * Runs the base stop first, then disposes only the handle held at that moment.
     */
    override fun onStop() {
        super.onStop()
        subscription?.dispose()
    }

    /**
     * Only onCitiesLoaded assigns this list; the other lists and selections also have public
     * setters.
     */
    var cityList: List<Region>? = null
        private set

    /**
     * Each selection is overwritten by firstOrNull in its load step, so it becomes null when the
     * saved code has no match in a fresh list.
     */
    var city: Region? = null

    var countyList: List<Region>? = null

    var county: Region? = null

    var districtList: List<Region>? = null

    var district: Region? = null

    var streetList: List<Region>? = null

    var street: Region? = null

    fun loadProfile() {
        view.setLoading(true)
        subscription = service
            .getCustomerProfile()
            .subscribeWithCallbacks(
                {
                    // Each profile field goes in as its toString form, in the order fillForm takes
                    // its parameters.
                    view.fillForm(
                        it.vkn.toString(), it.invoiceType.toString(), it.taxOffice.toString(), it.companyName.toString(),
                        it.invoiceCityId.toString(), it.invoiceCountyId.toString(), it.invoiceDistrictId.toString(),
                        it.invoiceStreetId.toString(), it.invoiceApartmentName.toString(),
                        it.invoiceApartmentNo.toString(), it.invoiceDoorNumber.toString()
                    )
                    // The saved ids seed the cascade; loading stays on until some later step turns
                    // it off.
                    loadCities(it.invoiceCityId.toString(), it.invoiceCountyId.toString(), it.invoiceDistrictId.toString(), it.invoiceStreetId.toString())

                },
                { error ->
                    view.setLoading(false)
                    view.showError(handler.getErrorMessage(error))
                }
            )
    }

    /**
     * Never turns loading on itself; it relies on the caller, as loadProfile does.
     */
    fun loadCities(
        cityCode: String,
        countyCode: String,
        districtCode: String,
        streetCode: String
    ) {
        subscription = service
            .getCityList()
            .subscribeWithCallbacks(
                {
                    onCitiesLoaded(cityCode, countyCode, districtCode, streetCode, it)
                },
                { error ->
                    onCityError(error)
                }
            )
    }

    /**
     * Only the city code is sent; the county, district and street codes ride along to be matched
     * when each level returns.
     */
    fun loadCounties(
        city: Region,
        countyCode: String,
        districtCode: String,
        streetCode: String
    ) {
        subscription = service
            .getCountyList(
                CountyListRequest.create(
                    cityCode = city.code
                )
            )
            .subscribeWithCallbacks(
                { res ->
                    onCountiesLoaded(countyCode, districtCode, streetCode, res)
                },
                { error ->
                    onCountyError(error)
                }
            )
    }

    fun loadStreets(district: Region, streetCode: String) {
        subscription = service
            .getStreetList(
                StreetListRequest.create(
                    code = district.code
                )
            )
            .subscribeWithCallbacks(
                {res ->
                    onStreetsLoaded(streetCode, res)
                },
                { error ->
                    onStreetError(error)
                }
            )
    }

    fun loadDistricts(county: Region, districtCode: String, streetCode: String) {
        subscription = service
            .getDistrictList(
                DistrictListRequest.create(
                    code = county.code
                )
            )
            .subscribeWithCallbacks(
                { res ->
                    onDistrictsLoaded(districtCode, streetCode, res)
                },
                { error ->
                    onDistrictError(error)
                }
            )
    }

    /**
     * Takes over the shared handle, so if an address chain is still running, onStop disposes only
     * this save.
     */
    fun submitVkn(body: Vkn) {
        view.setLoading(true)
        subscription = service
            .updateVkn(body)
            .subscribeWithCallbacks({
                onSaveResult(it)
            }, {
                onSaveError(it)
            })
    }

    /**
     * Example: with cityCode "34" and a list holding a Region of code "34", city becomes that
     * Region, the field is reset and counties load; if no entry has "34", city turns null and
     * loading stops.
     */
    private fun onCitiesLoaded(cityCode: String?, countyCode: String, districtCode: String, streetCode: String, res: List<Region>) {
        cityList = res
        // An empty or all-zero code means no saved selection to restore
        if (cityCode.isNullOrEmpty() || cityCode == "0000000000") {
            view.setLoading(false)
            return
        }
        city = cityList?.firstOrNull { currentCity -> currentCity.code == cityCode }
        if (city != null) {
            // The view refreshes the field before the next request so it shows the restored city.
            view.resetCityField()
            loadCounties(city!!, countyCode, districtCode, streetCode)
        } else {
            view.setLoading(false)
        }
    }

    private fun onCityError(error: Throwable) {
        view.setLoading(false)
        view.showError(handler.getErrorMessage(error))
    }

    /**
     * Mirrors onCitiesLoaded one level down: store the list, match the code, then either fetch
     * districts or stop loading.
     */
    private fun onCountiesLoaded(countyCode: String?, districtCode: String, streetCode: String, res: List<Region>) {
        countyList = res
        if (countyCode.isNullOrEmpty() || countyCode == "0000000000") {
            view.setLoading(false)
            return
        }
        county = countyList?.firstOrNull { currentCounty -> currentCounty.code == countyCode }
        if (county != null) {
            view.resetCountyField()
            loadDistricts(county!!, districtCode, streetCode)
        } else {
            view.setLoading(false)
        }
    }

    private fun onCountyError(error: Throwable) {
        view.setLoading(false)
        view.showError(handler.getErrorMessage(error))
    }

    /**
     * Same pattern again, handing the matched district and the street code to loadStreets.
     */
    private fun onDistrictsLoaded(districtCode: String?, streetCode: String, res: List<Region>) {
        districtList = res
        if (districtCode.isNullOrEmpty() || districtCode == "0000000000") {
            view.setLoading(false)
            return
        }
        district = districtList?.firstOrNull { currentDistrict -> currentDistrict.code == districtCode }
        if (district != null) {
            view.resetDistrictField()
            loadStreets(district!!, streetCode)
        } else {
            view.setLoading(false)
        }
    }

    private fun onDistrictError(error: Throwable) {
        view.setLoading(false)
        view.showError(handler.getErrorMessage(error))
    }

    /**
     * Streets are the last level, so loading is turned off before matching, whatever the code
     * turns out to be.
     */
    private fun onStreetsLoaded(streetCode: String?, res: List<Region>) {
        streetList = res
        view.setLoading(false)
        if (streetCode.isNullOrEmpty() || streetCode == "0000000000") {
            return
        }
        street = streetList?.firstOrNull { currentStreet -> currentStreet.code == streetCode }
        // With no match, street is left null and nothing more is shown.
        if (street != null) {
            view.resetStreetField()
        }
    }

    private fun onStreetError(error: Throwable) {
        view.setLoading(false)
        view.showError(handler.getErrorMessage(error))
    }

    /**
     * A false result is a failed update and is shown as an error, not a message; loading ends
     * after either branch.
     */
    private fun onSaveResult(result: Boolean) {
        if (result) {
            view.showMessage(view.context!!.getString(LayoutResources.vkn_update_success))
        } else {
            view.showError(view.context!!.getString(LayoutResources.vkn_update_failed))
        }

        view.setLoading(false)
    }

    /**
     * Service failures go through the same error text lookup as every other request here.
     */
    private fun onSaveError(error: Throwable) {
        view.setLoading(false)
        view.showError(handler.getErrorMessage(error))
    }

}

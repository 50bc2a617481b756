package app.address

import com.peldelia.core.ContextProvider

/**
 * The invoice (VKN) screen's side of AddressPresenter. fillForm gets the saved invoice data; the
 * reset calls show the presenter's current city, county, district or street selection.
 */
interface VknView : ContextProvider {

    fun setLoading(show: Boolean)

    fun fillForm(
        vkn: String,
        type: String,
        taxOffice: String,
        CompanyName: String,
        InvoiceCityId: String,
        InvoiceCountyId: String,
        InvoiceDistrictId: String,
        InvoiceStreetId: String,
        InvoiceApartmentName: String,
        InvoiceApartmentNo: String,
        InvoiceDoorNumber: String
    )

    fun resetCityField()

    fun resetCountyField()

    fun resetDistrictField()

    fun resetStreetField()

    fun showMessage(message: String)

    fun showError(message: String)
}

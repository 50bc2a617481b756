package com.peldelia.ui.main.address.add

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.google.gson.Gson
import com.peldelia.R
import com.peldelia.core.BaseActivity
import com.peldelia.data.remote.Address
import com.peldelia.data.remote.Region
import com.peldelia.ui.auth.otp.OtpActivity
import com.peldelia.ui.auth.otp.OtpPresenter
import com.peldelia.ui.main.MainActivity
import com.peldelia.ui.main.address.add.huawei.HuaweiSelectLocationActivity
import com.peldelia.ui.widget.StateAwareEditText
import com.peldelia.ui.widget.Toolbar
import com.peldelia.utils.PriceFormatter

/**
 * The address form: adds an address for the customer, edits one (editIntent), or registers the
 * first address of a guest or of a customer the registration form stored. The city, county, district and street come from list pickers or from
 * the map screen; the presenter sends the form. RESULT_OK goes back when the address is saved or
 * deleted.
 */
class AddAddressActivity : BaseActivity<AddressAddPresenter>(), AddressFormView {

    companion object factory {
        private const val ARG_ADDRESS = "com.peldelia.siparis.address"
        private const val ARG_ADDRESS_COUNT = "com.peldelia.siparis.addressCount"

        // request code of the map screens
        private const val REQUEST_LOCATION = 39

        /**
         * A new address: a guest (anonymous login) registers it, a customer adds it.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, AddAddressActivity::class.java)
        }

        /**
         * Edits an address; the count tells whether it may be deleted.
         */
        fun editIntent(context: Context, address: Address, addressCount: Int): Intent {
            return newIntent(context).apply {
                putExtra(ARG_ADDRESS, Gson().toJson(address))
                putExtra(ARG_ADDRESS_COUNT, addressCount)
            }
        }
    }

    private lateinit var toolbar: Toolbar
    private lateinit var tagInput: StateAwareEditText
    private lateinit var cityInput: StateAwareEditText
    private lateinit var countyInput: StateAwareEditText
    private lateinit var districtInput: StateAwareEditText
    private lateinit var streetInput: StateAwareEditText
    private lateinit var houseNoInput: StateAwareEditText
    private lateinit var doorNoInput: StateAwareEditText
    private lateinit var houseNameInput: StateAwareEditText
    private lateinit var descriptionInput: StateAwareEditText
    private lateinit var mapButton: AppCompatButton
    private lateinit var saveButton: AppCompatButton
    private lateinit var deleteButton: AppCompatButton

    private var progressBarDialog: Dialog? = null

    override fun createPresenter(): AddressAddPresenter {
        return AddressAddPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.add_address)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        toolbar = findViewById(R.id.address_toolbar)
        tagInput = findViewById(R.id.address_tag_input)
        cityInput = findViewById(R.id.address_city_input)
        countyInput = findViewById(R.id.address_county_input)
        districtInput = findViewById(R.id.address_district_input)
        streetInput = findViewById(R.id.address_street_input)
        houseNoInput = findViewById(R.id.address_house_no_input)
        doorNoInput = findViewById(R.id.address_door_no_input)
        houseNameInput = findViewById(R.id.address_house_name_input)
        descriptionInput = findViewById(R.id.address_description_input)
        mapButton = findViewById(R.id.address_map_button)
        saveButton = findViewById(R.id.address_save_button)
        deleteButton = findViewById(R.id.address_delete_button)

        progressBarDialog = MainActivity.buildProgressDialog(this)

        presenter.customer = presenter.authManager.customer
        if (intent.hasExtra(ARG_ADDRESS)) {
            val address = Gson().fromJson(intent.getStringExtra(ARG_ADDRESS), Address::class.java)
            presenter.type = AddressFormMode.UPDATE
            presenter.address = address
            presenter.addressCount = intent.getIntExtra(ARG_ADDRESS_COUNT, 0)
            tagInput.setText(address.addressTag)
            houseNoInput.setText(address.houseNumber)
            doorNoInput.setText(address.doorNumber)
            houseNameInput.setText(address.houseName)
            descriptionInput.setText(address.addressDescription)
            deleteButton.visibility = View.VISIBLE
        } else if (presenter.authManager.isAnonimLogged == true) {
            presenter.type = AddressFormMode.ANONIM
        } else if (presenter.authManager.customerToken == null && presenter.authManager.anonimCustomerToken == null) {
            // The registration form stored the new customer; it has no token until its OTP.
            presenter.type = AddressFormMode.REGISTER
        } else {
            presenter.type = AddressFormMode.ADD
        }

        toolbar.setLeftClickListener { finish() }
        mapButton.setOnClickListener { openMap() }
        cityInput.setOnClickListener { showCityPicker() }
        countyInput.setOnClickListener { showCountyPicker() }
        districtInput.setOnClickListener { showDistrictPicker() }
        streetInput.setOnClickListener { showStreetPicker() }
        saveButton.setOnClickListener { submit() }
        deleteButton.setOnClickListener { confirmDelete() }

        presenter.onStart()
        presenter.loadCities()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onStop()
    }

    private fun openMap() {
        val intent = if (PriceFormatter.isHuaweiServicesOnly(this)) {
            Intent(this, HuaweiSelectLocationActivity::class.java)
        } else {
            Intent(this, SelectLocationActivity::class.java)
        }
        startActivityForResult(intent, REQUEST_LOCATION)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The map screens hand back the geocoded names; the presenter matches them to the lists.
        if (requestCode == REQUEST_LOCATION && resultCode == Activity.RESULT_OK && data != null) {
            presenter.applyGoogleAddress(
                data.getStringExtra("City") ?: "",
                data.getStringExtra("District") ?: "",
                data.getStringExtra("Neighborhood") ?: "",
                data.getStringExtra("Street") ?: "",
                data.getStringExtra("AptDoorNo") ?: ""
            )
        }
    }

    private fun submit() {
        val tag = tagInput.text.toString()
        val houseNo = houseNoInput.text.toString()
        val doorNo = doorNoInput.text.toString()
        val houseName = houseNameInput.text.toString()
        val description = descriptionInput.text.toString()
        when (presenter.type) {
            AddressFormMode.ADD -> presenter.saveNewAddress(tag, houseNo, doorNo, houseName, description)
            AddressFormMode.UPDATE -> presenter.updateAddress(tag, houseNo, doorNo, houseName, description)
            AddressFormMode.REGISTER -> presenter.registerAddress(tag, houseNo, doorNo, houseName, description)
            AddressFormMode.ANONIM -> presenter.registerAnonymousAddress(tag, houseNo, doorNo, houseName, description)
        }
    }

    private fun confirmDelete() {
        // The last remaining address cannot be deleted, as on the address list.
        if ((presenter.addressCount ?: 0) > 1) {
            MaterialDialog(this).apply {
                title(R.string.dialog_title)
                message(R.string.delete_address_message)
                negativeButton(R.string.delete) { presenter.deleteAddress(presenter.address!!) }
                positiveButton(R.string.cancel)
                show()
            }
        } else {
            MaterialDialog(this).apply {
                title(R.string.dialog_title)
                message(R.string.single_address_message)
                positiveButton(R.string.ok)
                show()
            }
        }
    }

    private fun showPicker(list: List<Region>?, onPicked: (Region) -> Unit) {
        // With no list loaded yet, tapping the field does nothing.
        if (!list.isNullOrEmpty()) {
            MaterialDialog(this).apply {
                listItems(items = list.map { it.text }) { _, which, _ -> onPicked(list[which]) }
                show()
            }
        }
    }

    private fun showCityPicker() = showPicker(presenter.cityList) { city ->
        presenter.city = city
        cityInput.setText(city.text)
        clearCounty()
        presenter.loadCounties(city)
    }

    private fun showCountyPicker() = showPicker(presenter.countyList) { county ->
        presenter.county = county
        countyInput.setText(county.text)
        clearDistrict()
        presenter.loadDistricts(county)
    }

    private fun showDistrictPicker() = showPicker(presenter.districtList) { district ->
        presenter.district = district
        districtInput.setText(district.text)
        clearStreet()
        presenter.loadStreets(district)
    }

    private fun showStreetPicker() = showPicker(presenter.streetList) { street ->
        presenter.street = street
        streetInput.setText(street.text)
    }

    // A new pick clears the levels below it, so no entry of the previous area can be sent.
    private fun clearCounty() {
        presenter.county = null
        presenter.countyList = null
        countyInput.setText("")
        clearDistrict()
    }

    private fun clearDistrict() {
        presenter.district = null
        presenter.districtList = null
        districtInput.setText("")
        clearStreet()
    }

    private fun clearStreet() {
        presenter.street = null
        presenter.streetList = null
        streetInput.setText("")
    }

    // AddressFormView: the presenter calls these by role.

    /** Before a request is sent. */
    override fun close() {
        progressBarDialog?.show()
    }

    /** When a request's answer arrives. */
    override fun navigateBack() {
        progressBarDialog?.dismiss()
    }

    /** When the map's names start to be matched. */
    override fun showKeyboard() {
        progressBarDialog?.show()
    }

    /** When the map's names are matched as far as they go. */
    override fun showLoading() {
        progressBarDialog?.dismiss()
    }

    /** Editing: the address's city was found. */
    override fun clearFields() {
        cityInput.setText(presenter.city?.text)
    }

    /** Editing: the address's county was found. */
    override fun showRegisterForm() {
        countyInput.setText(presenter.county?.text)
    }

    /** Editing: the address's district was found. */
    override fun hideLoading() {
        districtInput.setText(presenter.district?.text)
    }

    /** Editing: the address's street was found. */
    override fun showEmptyState() {
        streetInput.setText(presenter.street?.text)
    }

    /**
     * The names the map's address matched; a level that did not match comes as "".
     */
    override fun fillAddress(
        description: String,
        street: String,
        county: String,
        district: String,
        addressAnnotations: String,
        isFirstLocation: Boolean
    ) {
        cityInput.setText(description)
        countyInput.setText(street)
        districtInput.setText(county)
        streetInput.setText(district)
        if (addressAnnotations.isNotEmpty()) {
            houseNoInput.setText(addressAnnotations)
        }
    }

    override fun highlightField(field: AddressField) {
        when (field) {
            AddressField.ADDRESS_TAG -> tagInput.markInvalid()
            AddressField.CITY -> cityInput.markInvalid()
            AddressField.COUNTY -> countyInput.markInvalid()
            AddressField.DISTRICT -> districtInput.markInvalid()
            AddressField.STREET -> streetInput.markInvalid()
            AddressField.HOUSE_NUMBER -> houseNoInput.markInvalid()
            AddressField.DOOR_NUMBER -> doorNoInput.markInvalid()
            AddressField.HOUSE_NAME -> houseNameInput.markInvalid()
            AddressField.ADDRESS_DESCRIPTION -> descriptionInput.markInvalid()
            AddressField.MOBILE_PHONE -> {}
        }
    }

    /**
     * After an address is added; the screen closes right after, so nothing is shown.
     */
    override fun showAddressSummary(
        addressInfo: String?,
        addressCity: String?,
        addressComplement: String?,
        addressDescription: String?
    ) {
    }

    /** The address is saved. */
    override fun dismiss(shouldNavigateBack: Boolean) {
        if (shouldNavigateBack) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /** The address is deleted (and the token refreshed). */
    override fun showSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * The registration is sent; the code sent to this phone is entered next.
     */
    override fun showMessage(message: String) {
        val origin = if (presenter.type == AddressFormMode.ANONIM) OtpPresenter.OtpOrigin.ANONIM else OtpPresenter.OtpOrigin.ADDRESS
        startActivity(OtpActivity.createIntent(this, message, origin))
        finish()
    }

    override fun showError(message: String, shouldNavigateBack: Boolean) {
        MaterialDialog(this).apply {
            title(R.string.dialog_title)
            message(text = message)
            positiveButton(R.string.ok) { if (shouldNavigateBack) finish() }
            show()
        }
    }
}

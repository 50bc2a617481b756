/*
 * Shows a screen for editing a tax number and an optional invoice address. Two mutually exclusive
 * checkboxes pick the mode: checkBoxB shows only the tax number, while checkBoxA also shows
 * office, company and address inputs. The address is built as a cascade (city, county, district,
 * street); each level is picked in a list dialog from a list the presenter holds, and picking one
 * clears the lower levels and asks the presenter to load the next list. The presenter reports back
 * through the VknView callbacks, and submission validates the fields before passing a Vkn to
 * presenter.submitVkn.
 */
package com.peldelia.ui.main.profile.vkn

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.view.View
import app.address.AddressPresenter
import app.address.VknView
import app.binding.EditFormBinding
import com.peldelia.core.BaseActivity
import com.peldelia.data.remote.request.Vkn
import com.peldelia.ui.main.MainActivity
import com.afollestad.materialdialogs.MaterialDialog as AlertDialogBuilder
import registration.customer.FormField
import com.afollestad.materialdialogs.list.listItems
import resources.Strings
import watchers.TextWatchers

/**
 * Holds no address state of its own: selections and option lists live on the presenter, and this
 * class reads and clears them directly.
 */
class VknActivity : BaseActivity<AddressPresenter>(), VknView {

    companion object {
        /**
         * Builds a plain explicit intent with no extras, so the screen always starts from whatever
         * loadProfile delivers.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, VknActivity::class.java)
        }
    }

    /**
     * Set in onCreate before any listener is attached; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: EditFormBinding

    /**
     * Stays null until initProgressDialog runs, which is why setLoading uses safe calls.
     */
    private var progressBarDialog: Dialog? = null

    private fun initProgressDialog() {
        progressBarDialog = MainActivity.buildProgressDialog(context)
    }

    private fun finishScreen() {
        finish()
    }

    /**
     * Runs on every text change of the tax input, so a footer error from showInputError disappears
     * as soon as the user edits; the red hint colour is left as it is.
     */
    private fun hideTaxError(@Suppress("UNUSED_PARAMETER") s: CharSequence) {
        binding.footerText.visibility = View.GONE
    }

    /**
     * Does nothing when checkBoxB is already checked. Otherwise it switches to B mode, hiding the
     * office, company and house-name inputs and both layouts, and clears any footer error.
     */
    private fun selectRealPerson(@Suppress("UNUSED_PARAMETER") v: View) {
        if (!binding.checkBoxB.isChecked) {
            binding.footerText.visibility = View.GONE
            binding.checkBoxB.isChecked = true
            binding.checkBoxA.isChecked = false
            binding.thirdInput.visibility = View.GONE
            binding.firstInput.visibility = View.GONE
            binding.firstLayout.visibility = View.GONE
            binding.secondLayout.visibility = View.GONE
            binding.eighthInput.visibility = View.GONE
        }
    }

    /**
     * Mirror of selectRealPerson: it switches to A mode and makes the same five views visible
     * again.
     */
    private fun selectLegalPerson(@Suppress("UNUSED_PARAMETER") v: View) {
        if (!binding.checkBoxA.isChecked) {
            binding.footerText.visibility = View.GONE
            binding.checkBoxA.isChecked = true
            binding.checkBoxB.isChecked = false
            binding.thirdInput.visibility = View.VISIBLE
            binding.firstInput.visibility = View.VISIBLE
            binding.firstLayout.visibility = View.VISIBLE
            binding.secondLayout.visibility = View.VISIBLE
            binding.eighthInput.visibility = View.VISIBLE
        }
    }

    private fun onCityClick(@Suppress("UNUSED_PARAMETER") v: View) {
        showCityPicker()
    }

    private fun onCountyClick(@Suppress("UNUSED_PARAMETER") v: View) {
        showCountyPicker()
    }

    private fun onDistrictClick(@Suppress("UNUSED_PARAMETER") v: View) {
        showDistrictPicker()
    }

    private fun onStreetClick(@Suppress("UNUSED_PARAMETER") v: View) {
        showStreetPicker()
    }

    /**
     * Only one checkbox branch runs; if neither box is checked, the tap does nothing.
     */
    private fun onSubmitClick(@Suppress("UNUSED_PARAMETER") v: View) {
        if (binding.checkBoxB.isChecked) {
            // In B mode the tax number is optional, but a non-empty value must have 10 or 11
            // characters. For example, "12345" has length 5, so it fails, while an empty value
            // passes and is sent as "".
            if (binding.secondInput.text.toString().isNotEmpty() && binding.secondInput.text.toString().length != 10 && binding.secondInput.text.toString().length != 11) {
                showInputError(FormField.TAX)
                return
            }
            val taxNo = binding.secondInput.text.toString()
            // In this branch checkBoxB is checked, so this evaluates to "1".
            val taxType = if (binding.checkBoxB.isChecked) "1" else "2"

            // B mode sends only the tax number and type; all six address and company slots are
            // empty strings.
            presenter.submitVkn(Vkn(taxNo, taxType, "", "", "", "", "", ""))
        } else if (binding.checkBoxA.isChecked) {
            // In A mode the tax number is required, so an empty value fails here as well.
            if (binding.secondInput.text.toString().length != 10 && binding.secondInput.text.toString().length != 11) {
                showInputError(FormField.TAX)
                return
            }
            // The address rules form a chain in which each part is only required once the part
            // before it is filled. For example, city and county chosen but no district gives a
            // DISTRICT error. If no city is chosen, the presenter checks pass, yet a typed house
            // number still requires a door number, and a door number requires a house name. Only
            // the first failing rule is reported and nothing is submitted.
            if (presenter.city != null && presenter.county == null) {
                showInputError(FormField.COUNTY)
            } else if (presenter.county != null && presenter.district == null) {
                showInputError(FormField.DISTRICT)
            } else if (presenter.district != null && presenter.street == null) {
                showInputError(FormField.STREET)
            } else if (presenter.street != null && binding.ninthInput.text.toString().isEmpty()) {
                showInputError(FormField.HOUSENO)
            } else if (binding.ninthInput.text.toString().isNotEmpty() && binding.seventhInput.text.toString().isEmpty()) {
                showInputError(FormField.DOORNO)
            } else if (binding.seventhInput.text.toString().isNotEmpty() && binding.eighthInput.text.toString().isEmpty()) {
                showInputError(FormField.HOUSENAME)
            } else {
                val taxNo = binding.secondInput.text.toString()
                // Reached only when checkBoxB is unchecked, so this evaluates to "2".
                val taxType = if (binding.checkBoxB.isChecked) "1" else "2"
                val office = binding.thirdInput.text.toString()
                val company = binding.firstInput.text.toString()
                // Only the street code is sent; an empty string stands for "no street chosen".
                // City, county and district go only into the chain checks above.
                val streetId = presenter.street?.code ?: ""
                val houseNo = binding.ninthInput.text.toString()
                val houseName = binding.eighthInput.text.toString()
                val doorNo = binding.seventhInput.text.toString()
                // Argument order is door number before house number, matching the order in which
                // the Vkn constructor takes them here.
                presenter.submitVkn(Vkn(taxNo, taxType, office, company, streetId, doorNo, houseNo, houseName))
            }
        }
    }

    /**
     * An empty type is treated as having no saved data: A mode is selected and the inputs stay
     * blank. Otherwise the texts are filled, and type "1" selects B mode while any other value
     * selects A mode.
     */
    override fun fillForm(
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
    ) {
        if (type.isEmpty()) {
            binding.checkBoxA.isChecked = true
            binding.thirdInput.visibility = View.VISIBLE
            binding.firstInput.visibility = View.VISIBLE
            binding.firstLayout.visibility = View.VISIBLE
            binding.secondLayout.visibility = View.VISIBLE
            binding.eighthInput.visibility = View.VISIBLE
        } else {
            binding.secondInput.setText(Editable.Factory.getInstance().newEditable(vkn))
            binding.thirdInput.setText(Editable.Factory.getInstance().newEditable(taxOffice))
            binding.firstInput.setText(Editable.Factory.getInstance().newEditable(CompanyName))
            // Field mapping used again in onSubmitClick: seventhInput is the door number,
            // ninthInput the apartment number, and eighthInput the apartment name.
            binding.seventhInput.setText(Editable.Factory.getInstance().newEditable(InvoiceDoorNumber))
            binding.ninthInput.setText(Editable.Factory.getInstance().newEditable(InvoiceApartmentNo))
            binding.eighthInput.setText(Editable.Factory.getInstance().newEditable(InvoiceApartmentName))
            if (type == "1") {
                binding.thirdInput.visibility = View.GONE
                binding.firstInput.visibility = View.GONE
                binding.firstLayout.visibility = View.GONE
                binding.secondLayout.visibility = View.GONE
                binding.eighthInput.visibility = View.GONE
                binding.checkBoxB.isChecked = true
            } else {
                binding.thirdInput.visibility = View.VISIBLE
                binding.firstInput.visibility = View.VISIBLE
                binding.firstLayout.visibility = View.VISIBLE
                binding.secondLayout.visibility = View.VISIBLE
                binding.eighthInput.visibility = View.VISIBLE
                binding.checkBoxA.isChecked = true
            }
        }
    }

    /**
     * Refreshes the city text from the current selection, then clears county and its list before
     * cascading. Nulling county first matters: resetCountyField would otherwise refill the old
     * county name. One call therefore blanks county, district and street.
     */
    override fun resetCityField() {
        binding.fourthInput.text?.clear()
        presenter.city?.let { city ->
            binding.fourthInput.setText(city.text)
        }
        presenter.county = null
        presenter.countyList = null
        resetCountyField()
    }

    /**
     * Same pattern one level down: it shows the current county, then drops the district and street
     * selections and their lists.
     */
    override fun resetCountyField() {
        binding.fifthInput.text?.clear()
        presenter.county?.let { county ->
            binding.fifthInput.setText(county.text)
        }
        presenter.district = null
        presenter.districtList = null
        resetDistrictField()
    }

    /**
     * Shows the current district, drops the street selection and list, then blanks the street
     * field.
     */
    override fun resetDistrictField() {
        binding.sixthInput.text?.clear()
        presenter.district?.let { district ->
            binding.sixthInput.setText(district.text)
        }
        presenter.street = null
        presenter.streetList = null
        resetStreetField()
    }

    /**
     * The bottom of the cascade; it clears nothing on the presenter.
     */
    override fun resetStreetField() {
        binding.tenthInput.text?.clear()
        presenter.street?.let { street ->
            binding.tenthInput.setText(street.text)
        }
    }

    /**
     * Informational dialog that only closes itself; compare showError, which closes the screen.
     */
    override fun showMessage(message: String) {
        AlertDialogBuilder(context).apply {
            title(Strings.messageTitle)
            message(text = message)
            positiveButton(Strings.ok)
            show()
        }
    }

    /**
     * which indexes the same cityList that produced the dialog items, so positions line up. The
     * field is reset before loading so that stale lower levels are gone while the counties load.
     */
    private fun onCitySelected(dialog: AlertDialogBuilder, which: Int, @Suppress("UNUSED_PARAMETER") label: CharSequence) {
        presenter.city = presenter.cityList!![which]
        resetCityField()
        presenter.loadCounties(presenter.city!!, "", "", "")
    }

    /**
     * Shows nothing while cityList is null or empty, for example before the presenter has loaded
     * cities. The same guard applies to the other pickers.
     */
    fun showCityPicker() {
        if (!presenter.cityList.isNullOrEmpty()) {
            AlertDialogBuilder(this).apply {
                listItems(items = presenter.cityList!!.map { item -> item.text }) { dialog, which, label ->
                    onCitySelected(dialog, which, label)
                }
                show()
            }
        }
    }

    /**
     * Safe calls make both branches no-ops while the dialog is still null.
     */
    override fun setLoading(show: Boolean) {
        if (show) {
            progressBarDialog?.show()
        } else {
            progressBarDialog?.dismiss()
        }
    }

    /**
     * Clears the district and street levels before requesting the districts for the chosen county.
     */
    private fun onCountySelected(dialog: AlertDialogBuilder, which: Int, @Suppress("UNUSED_PARAMETER") label: CharSequence) {
        presenter.county = presenter.countyList!![which]
        resetCountyField()
        presenter.loadDistricts(presenter.county!!, "", "")
    }

    fun showCountyPicker() {
        if (!presenter.countyList.isNullOrEmpty()) {
            AlertDialogBuilder(this).apply {
                listItems(
                    items = presenter.countyList!!.map { item -> item.text }
                ) { dialog, which, label ->
                    onCountySelected(dialog, which, label)
                }
                show()
            }
        }
    }

    /**
     * Clears the street level, then requests the streets for the chosen district.
     */
    private fun onDistrictSelected(dialog: AlertDialogBuilder, which: Int, @Suppress("UNUSED_PARAMETER") label: CharSequence) {
        presenter.district = presenter.districtList!![which]
        resetDistrictField()
        presenter.loadStreets(presenter.district!!, "")
    }

    fun showDistrictPicker() {
        if (!presenter.districtList.isNullOrEmpty()) {
            AlertDialogBuilder(this).apply {
                listItems(
                    items = presenter.districtList!!.map { item -> item.text }
                ) { dialog, which, label ->
                    onDistrictSelected(dialog, which, label)
                }
                show()
            }
        }
    }

    /**
     * The last level, so there is nothing further to load; it only stores the street and shows its
     * text.
     */
    private fun onStreetSelected(dialog: AlertDialogBuilder, which: Int, @Suppress("UNUSED_PARAMETER") label: CharSequence) {
        presenter.street = presenter.streetList!![which]
        resetStreetField()
    }

    fun showStreetPicker() {
        if (!presenter.streetList.isNullOrEmpty()) {
            AlertDialogBuilder(this).apply {
                listItems(
                    items = presenter.streetList!!.map { item -> item.text }
                ) { dialog, which, label ->
                    onStreetSelected(dialog, which, label)
                }
                show()
            }
        }
    }

    /**
     * The presenter receives this activity as its view, and its callbacks arrive in the overrides
     * above.
     */
    override fun createPresenter() = AddressPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated before any listener or presenter call uses it.
        binding = EditFormBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Plain assignment replaces any other systemUiVisibility flags with the light status-bar
        // flag alone.
        getWindow().decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        binding.toolbar.setLeftClickListener { finishScreen() }
        TextWatchers.onTextChanged(binding.secondInput, ::hideTaxError)
        binding.panelC.setOnClickListener(::selectRealPerson)
        binding.panelB.setOnClickListener(::selectLegalPerson)
        // The dialog is created before loadProfile so that setLoading calls made during loading
        // find it. setLoading itself ignores a null dialog.
        initProgressDialog()

        // Picker and submit listeners are attached after this call, so taps are only wired once
        // loading has started.
        presenter.loadProfile()

        binding.fourthInput.setOnClickListener(::onCityClick)
        binding.fifthInput.setOnClickListener(::onCountyClick)
        binding.sixthInput.setOnClickListener(::onDistrictClick)
        binding.tenthInput.setOnClickListener(::onStreetClick)
        binding.actionButton.setOnClickListener(::onSubmitClick)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy so the presenter stops when the screen is gone.
        presenter.onStop()
    }

    /**
     * Every case marks its input and turns its hint red. The TAX variants also show the footer
     * with their own message, which hideTaxError or a mode switch hides again.
     */
    fun showInputError(input: FormField) {
        when (input) {
            FormField.TAX -> {
                binding.secondInput.markInvalid()
                binding.footerText.visibility = View.VISIBLE
                binding.secondInput.setHintTextColor(Color.RED)
                binding.footerText.text = getString(Strings.taxIdError)
            }
            FormField.TAX2 -> {
                binding.secondInput.markInvalid()
                binding.footerText.visibility = View.VISIBLE
                binding.secondInput.setHintTextColor(Color.RED)
                binding.footerText.text = getString(Strings.taxIdError2)
            }
            FormField.TAX3 -> {
                binding.secondInput.markInvalid()
                binding.footerText.visibility = View.VISIBLE
                binding.secondInput.setHintTextColor(Color.RED)
                binding.footerText.text = getString(Strings.taxIdError3)
            }
            FormField.COUNTY -> {
                binding.fifthInput.markInvalid()
                binding.fifthInput.setHintTextColor(Color.RED)
            }
            FormField.DISTRICT -> {
                binding.sixthInput.markInvalid()
                binding.sixthInput.setHintTextColor(Color.RED)
            }
            FormField.STREET -> {
                binding.tenthInput.markInvalid()
                binding.tenthInput.setHintTextColor(Color.RED)
            }
            FormField.HOUSENO -> {
                binding.ninthInput.markInvalid()
                binding.ninthInput.setHintTextColor(Color.RED)
            }
            FormField.DOORNO -> {
                binding.seventhInput.markInvalid()
                binding.seventhInput.setHintTextColor(Color.RED)
            }
            FormField.HOUSENAME -> {
                binding.eighthInput.markInvalid()
                binding.eighthInput.setHintTextColor(Color.RED)
            }
            FormField.NAME -> TODO()
            FormField.SURNAME -> TODO()
            FormField.EMAIL -> TODO()
            FormField.PHONE -> TODO()
        }
    }

    /**
     * Confirming an error closes the whole screen through finishOnConfirm, unlike showMessage.
     */
    override fun showError(message: String) {
        AlertDialogBuilder(context).apply {
            title(Strings.errorTitle)
            message(text = message)
            positiveButton(Strings.ok) { dialog -> finishOnConfirm(dialog) }
            show()
        }
    }

    private fun finishOnConfirm(@Suppress("UNUSED_PARAMETER") dialog: AlertDialogBuilder) {
        finish()
    }
}

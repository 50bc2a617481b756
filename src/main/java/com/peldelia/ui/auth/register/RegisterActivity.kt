/*
 * The form keeps almost no state of its own. The agreement flags, region lists, picked regions and
 * channel flag live on CustomerRegistrationPresenter, and the activity copies checkbox changes
 * into them as they happen. The address pickers cascade from city to county, district and street:
 * each pick stores its region, clears every level below and asks the presenter to load the next
 * list. Submit passes the raw field texts and flags to the presenter. The presenter answers
 * through the RegisterView methods at the end: loading state, dialogs, a field to mark, or one of
 * the two completion paths.
 */
package com.peldelia.ui.auth.register

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.core.view.isVisible
import app.binding.FormBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.peldelia.R
import com.peldelia.core.BaseActivity
import com.peldelia.data.remote.Agreement
import com.peldelia.data.remote.Customer
import com.peldelia.data.remote.Region
import com.peldelia.ui.main.MainActivity
import com.peldelia.ui.main.address.add.AddAddressActivity
import formatter.CardFieldFormatter
import registration.customer.CustomerRegistrationPresenter
import registration.customer.FormField
import registration.customer.RegisterView

/**
 * Customer registration: name, surname, e-mail, phone, the agreements and, when an invoice is
 * wanted, the tax number with (for a company) the tax office, title and invoice address. A free
 * number continues to address entry; on the other channel the saved profile opens the main screen.
 */
class RegisterActivity : BaseActivity<CustomerRegistrationPresenter>(), RegisterView {

    companion object IntentBuilder {
        /**
         * onCreate reads this back with false as the default, so a plain intent takes the normal
         * path.
         */
        private const val ARG_OTHER_CHANNEL = "com.peldelia.siparis.other_channel"

        /**
         * flag: the customer comes from another channel and the profile is saved at once.
         */
        fun createIntent(context: Context, flag: Boolean = false): Intent {
            return Intent(context, RegisterActivity::class.java).putExtra(ARG_OTHER_CHANNEL, flag)
        }
    }

    private lateinit var binding: FormBinding

    /** The checkbox the open agreement panel confirms. */
    private var agreementCheckBox: CheckBox? = null

    override fun createPresenter() = CustomerRegistrationPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // This is set before onStart and before any submit can happen, so the presenter knows
        // which completion path to take.
        presenter.isOtherChannel = intent.getBooleanExtra(ARG_OTHER_CHANNEL, false)

        // memoInput is the phone field, as both submit and showFieldError treat it.
        CardFieldFormatter.attach(binding.memoInput)
        binding.toolbar.setLeftClickListener { finish() }
        binding.cancelButton.setOnClickListener { finish() }
        binding.submitButton.setOnClickListener { submit() }

        // Each change is copied into the presenter flag at once. This includes the ticks
        // confirmAgreement makes in code, because CompoundButton fires this listener for
        // setChecked too.
        binding.termsCheckBox.setOnCheckedChangeListener { _, checked -> presenter.userAgreementChecked = checked }
        binding.optionCheckBox.setOnCheckedChangeListener { _, checked -> presenter.kvkkChecked = checked }
        binding.agreeCheckBox.setOnCheckedChangeListener { _, checked -> presenter.etkChecked = checked }
        // Each link opens the panel for its own agreement and remembers which checkbox that
        // panel's confirm button ticks.
        binding.helpText.setOnClickListener { showAgreement(presenter.userAgreement, binding.termsCheckBox) }
        binding.subtitleText.setOnClickListener { showAgreement(presenter.userKVKK, binding.optionCheckBox) }
        binding.descriptionText.setOnClickListener { showAgreement(presenter.userETK, binding.agreeCheckBox) }
        binding.contentInclude.saveButton.setOnClickListener { confirmAgreement() }

        // Toggling the invoice box only changes which invoice fields are visible; their texts are
        // kept.
        binding.privacyCheckBox.setOnCheckedChangeListener { _, _ -> updateInvoiceFields() }
        // The two boxes act as a radio pair through click listeners. A click on a box that is
        // already checked first unchecks it, then selectIndividual checks it again.
        binding.newsletterCheckBox.setOnClickListener { selectIndividual(true) }
        binding.rememberCheckBox.setOnClickListener { selectIndividual(false) }

        // nameInput shows the city, phoneInput the county, addressInput the district and
        // countryInput the street. Each one opens the picker for its level.
        binding.nameInput.setOnClickListener { showCityPicker() }
        binding.phoneInput.setOnClickListener { showCountyPicker() }
        binding.addressInput.setOnClickListener { showDistrictPicker() }
        binding.countryInput.setOnClickListener { showStreetPicker() }

        // loadCities runs after onStart. Until presenter.cityList holds entries, tapping the city
        // field does nothing.
        presenter.onStart()
        presenter.loadCities()
    }

    override fun onDestroy() {
        // The presenter stops before the activity is torn down, pairing the onStart in onCreate.
        presenter.onStop()
        super.onDestroy()
    }

    /**
     * For example, "(555) 123 45 67" reaches the presenter as "5551234567". Hyphens and any other
     * characters pass through unchanged.
     */
    private fun submit() {
        // The phone mask's spaces and parentheses are dropped, as on the login screen.
        val phone = binding.memoInput.text.toString().replace(" ", "").replace("(", "").replace(")", "")
        // Arguments in order: name, surname, e-mail, phone and tax number. Then come invoice
        // wanted and individual (true unless the company box is ticked), then notesInput and
        // emailInput, which are shown only for a company. Last come the street code ("" if no
        // street was picked) and the house number, house name and door number, as showFieldError
        // maps them. Hidden invoice texts are sent as well.
        presenter.submitRegistration(
            binding.codeInput.text.toString(),
            binding.extraInput.text.toString(),
            binding.passwordInput.text.toString(),
            phone,
            binding.extraInput2.text.toString(),
            binding.privacyCheckBox.isChecked,
            !binding.rememberCheckBox.isChecked,
            binding.notesInput.text.toString(),
            binding.emailInput.text.toString(),
            presenter.street?.code ?: "",
            binding.zipInput.text.toString(),
            binding.stateInput.text.toString(),
            binding.cityInput.text.toString()
        )
    }

    //region Agreements

    private fun showAgreement(agreement: Agreement?, checkBox: CheckBox) {
        // No agreement has loaded yet, so the tap is ignored and the panel stays as it was.
        if (agreement == null) return
        // Only one panel is open at a time, so this replaces the previous target.
        agreementCheckBox = checkBox
        binding.contentInclude.titleText.text = agreement.title
        // A missing long text shows as an empty body.
        val description = agreement.longDescription ?: ""
        // The two-argument form exists only from API 24. This test uses the one-argument form on
        // API 24 and below.
        binding.contentInclude.footerText.text = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(description)
        }
        // The scroll is reset so that a newly opened agreement starts at its top, not where the
        // previous one was left.
        binding.contentInclude.contentScroll.scrollTo(0, 0)
        binding.contentInclude.root.isVisible = true
    }

    private fun confirmAgreement() {
        // Ticking the box fires the listener set in onCreate, so the presenter flag follows.
        // agreementCheckBox stays set after the panel closes.
        agreementCheckBox?.isChecked = true
        binding.contentInclude.root.isVisible = false
    }

    //endregion

    //region Invoice

    private fun selectIndividual(individual: Boolean) {
        // Exactly one box of the pair ends up checked, whatever the click did.
        binding.newsletterCheckBox.isChecked = individual
        binding.rememberCheckBox.isChecked = !individual
        updateInvoiceFields()
    }

    private fun updateInvoiceFields() {
        val invoice = binding.privacyCheckBox.isChecked
        // Worked case: invoice on with the company box checked gives company true. That hides
        // totalValue and shows notesInput, emailInput and both groups. With invoice off, all of
        // these are hidden whatever the pair shows.
        val company = invoice && binding.rememberCheckBox.isChecked
        binding.detailsLayout.isVisible = invoice
        binding.rootLayout.isVisible = invoice
        binding.extraInput2.isVisible = invoice
        binding.totalValue.isVisible = invoice && !company
        binding.notesInput.isVisible = company
        binding.emailInput.isVisible = company
        binding.firstGroup.isVisible = company
        binding.secondGroup.isVisible = company
    }

    private fun showPicker(regions: List<Region>?, onSelected: (Region) -> Unit) {
        // Nothing opens until the list has arrived.
        if (regions.isNullOrEmpty()) return
        MaterialDialog(this).show {
            // The items are built in list order, so the chosen index maps straight back to the
            // same region.
            listItems(items = regions.map { it.text }) { _, index, _ -> onSelected(regions[index]) }
        }
    }

    private fun showCityPicker() {
        showPicker(presenter.cityList) { city ->
            presenter.city = city
            binding.nameInput.setText(city.text)
            // The lower levels are cleared before loadCounties is called, so the clear cannot wipe
            // the county list that the load fills.
            clearCounty()
            presenter.loadCounties(city)
        }
    }

    private fun showCountyPicker() {
        showPicker(presenter.countyList) { county ->
            presenter.county = county
            binding.phoneInput.setText(county.text)
            clearDistrict()
            presenter.loadDistricts(county)
        }
    }

    private fun showDistrictPicker() {
        showPicker(presenter.districtList) { district ->
            presenter.district = district
            binding.addressInput.setText(district.text)
            clearStreet()
            presenter.loadStreets(district)
        }
    }

    private fun showStreetPicker() {
        showPicker(presenter.streetList) { street ->
            presenter.street = street
            // The street is the last level, so nothing more loads. Its code is what submit sends.
            binding.countryInput.setText(street.text)
        }
    }

    /**
     * Each clear also calls the one below it, so picking a city resets county, district and street
     * together. Nulling the lists keeps those pickers inert until their new lists load.
     */
    private fun clearCounty() {
        presenter.county = null
        presenter.countyList = null
        binding.phoneInput.setText("")
        clearDistrict()
    }

    private fun clearDistrict() {
        presenter.district = null
        presenter.districtList = null
        binding.addressInput.setText("")
        clearStreet()
    }

    private fun clearStreet() {
        presenter.street = null
        presenter.streetList = null
        binding.countryInput.setText("")
    }

    //endregion

    //region RegisterView

    override fun showLoading() {
        // The submit button is disabled while a request runs, so a second tap cannot send the form
        // again.
        binding.loadingBar.isVisible = true
        binding.submitButton.isEnabled = false
    }

    override fun hideLoading() {
        binding.loadingBar.isVisible = false
        binding.submitButton.isEnabled = true
    }

    override fun showError(message: String) {
        MaterialDialog(this).show {
            title(R.string.errorTitle)
            message(text = message)
            positiveButton(R.string.ok)
        }
    }

    /**
     * The only difference from showError is the dialog title.
     */
    override fun showAlert(message: String) {
        MaterialDialog(this).show {
            title(R.string.warning_title)
            message(text = message)
            positiveButton(R.string.ok)
        }
    }

    override fun showFieldError(field: FormField) {
        // As an expression, this when must cover every FormField, so a new constant will not
        // compile until it is mapped here. The three tax fields share extraInput2.
        val input: EditText = when (field) {
            FormField.NAME -> binding.codeInput
            FormField.SURNAME -> binding.extraInput
            FormField.EMAIL -> binding.passwordInput
            FormField.PHONE -> binding.memoInput
            FormField.TAX, FormField.TAX2, FormField.TAX3 -> binding.extraInput2
            FormField.COUNTY -> binding.phoneInput
            FormField.DISTRICT -> binding.addressInput
            FormField.STREET -> binding.countryInput
            FormField.HOUSENO -> binding.zipInput
            FormField.DOORNO -> binding.cityInput
            FormField.HOUSENAME -> binding.stateInput
        }
        // The error text appears on the field itself, and focus moves there.
        input.error = getString(R.string.registration_field_error)
        input.requestFocus()
    }

    override fun onCustomerAvailable(customer: Customer) {
        // The presenter has stored the customer; the address form registers it.
        startActivity(AddAddressActivity.newIntent(this))
        // Finishing removes this form, so Back from the address form does not return here.
        finish()
    }

    override fun onRegistrationCompleted(customer: Customer) {
        // finishAffinity also closes the activities below this one in the task that share its
        // affinity, so Back from the main screen cannot reach the form again.
        startActivity(MainActivity.createIntent(this))
        finishAffinity()
    }

    //endregion
}

/*
 * Shows a customer's profile in a form and lets the user edit and resubmit it, with network work
 * left to a ProfilePresenter. createIntent packs the profile as JSON plus flags into the Intent.
 * onCreate reads them, starts the presenter and wires the listeners, and the presenter answers
 * through the ProfileView callbacks such as showProfile, setTitle, setSubtitle and showToast.
 * Edits to the text fields, gender or birth date reveal the submit button. Submitting validates
 * the form and builds a Customer from the field text and the presenter's current customer. The
 * consent switch sends each change to the presenter and writes the new status into
 * presenter.customerData.
 */
package com.peldelia.ui.main.profile.update

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.google.gson.Gson
import com.peldelia.R
import com.peldelia.core.BaseActivity
import com.peldelia.data.exception.InsufficientArgumentException
import com.peldelia.data.remote.Customer
import com.peldelia.data.remote.CustomerProfile
import com.peldelia.ui.main.MainActivity
import com.peldelia.ui.main.landing.LandingActivity
import com.peldelia.ui.main.profile.common.AgreementActivity
import com.peldelia.utils.FormValidator
import app.binding.FormHeaderBinding
import app.profile.ProfilePresenter
import app.profile.ProfileView
import androidx.core.content.ContextCompat
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import com.afollestad.materialdialogs.MaterialDialog as AlertDialogBuilder
import com.afollestad.materialdialogs.list.listItems

class ProfileUpdateActivity : BaseActivity<ProfilePresenter>(), ProfileView {

    /**
     * Decoded from the ARG_CUSTOMER extra in onCreate. setupListeners dereferences it with !!, so
     * it must be set before setupListeners runs; onCreate ensures this by throwing when the extra
     * is missing.
     */
    private var customerProfile: CustomerProfile? = null
    /**
     * In the shown code this only chooses the toolbar title.
     */
    private var updateEnabled: Boolean = false
    private var isEtk: Boolean = false
    /**
     * Initial checked state of the consent switch, read from ARG_SHOULD_ETK_STATUS_ID.
     */
    private var etkStatusId: Boolean = false
    /**
     * Gates whether switch changes call presenter.updateEtkConsent.
     */
    private var sendToService = true

    private lateinit var binding: FormHeaderBinding

    /**
     * Stays null until initProgressDialog runs, so every use goes through a null check or a safe
     * call.
     */
    private var progressBarDialog: Dialog? = null

    override fun createPresenter(): ProfilePresenter {
        return ProfilePresenter(this)
    }

    private fun initProgressDialog() {
        progressBarDialog = MainActivity.buildProgressDialog(context)
    }

    private fun setupToolbar() {
        // Reads updateEnabled, so this must run after the intent extras are read.
        binding.toolbar.setTitle(getString(if (updateEnabled) R.string.update_title else R.string.view_title))
        binding.toolbar.setLeftClickListener { finish() }
    }

    /**
     * Holds the date as month.day.year, without zero padding. It is set or cleared together with
     * birthDateRequest.
     */
    private var birthDateAmericanCalendar = ""
    /**
     * The year-month-day string sent as Customer.birthDate. showProfile may also fill it with the
     * raw server value.
     */
    private var birthDateRequest = ""
    /**
     * Replaced with the profile's genderTypeId in setupListeners and with GENDER_MALE or
     * GENDER_FEMALE when the user picks a gender.
     */
    private var userGenderId = GENDER_UNDEFINED

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FormHeaderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Assigning this flag replaces any other system UI flags and asks for dark status bar
        // icons.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // get arguments
        if (intent.hasExtra(ARG_CUSTOMER) && intent.hasExtra(ARG_UPDATE_ENABLED)) {
            customerProfile =
                Gson().fromJson(intent.getStringExtra(ARG_CUSTOMER), CustomerProfile::class.java)
            updateEnabled = intent.getBooleanExtra(ARG_UPDATE_ENABLED, false)
        } else {
            // Both ARG_CUSTOMER and ARG_UPDATE_ENABLED must be present, so this screen can only be
            // opened with an Intent from createIntent.
            throw InsufficientArgumentException()
        }

        setupToolbar()

        // start presenter
        presenter.onStart()

        // setupListeners reads customerProfile!!, so it has to follow the decoding above.
        setupListeners()
        initProgressDialog()

        isEtk = intent.getBooleanExtra(ARG_SHOULD_ETK, false)
        etkStatusId = intent.getBooleanExtra(ARG_SHOULD_ETK_STATUS_ID, false)
        // This temporary listener is active while isChecked is set on the next line. If
        // etkStatusId is true, the change from unchecked fires it and applies the "on" drawables
        // without calling the presenter. The listener is then replaced before the user can touch
        // the switch.
        binding.toggleSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.toggleSwitch.trackDrawable =
                    ContextCompat.getDrawable(this, R.drawable.switch_track_on)
                binding.toggleSwitch.thumbDrawable = ContextCompat.getDrawable(this, R.drawable.switch_thumb)
            }
        }
        binding.toggleSwitch.isChecked = etkStatusId
        // From now on, each toggle sends the new consent to the presenter and swaps the track. It
        // also stores the status in customerData, where checked stores 0 and unchecked stores 1.
        // customerData.value must be non-null here.
        binding.toggleSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                if (sendToService) {
                    presenter.updateEtkConsent(isChecked)
                }
                binding.toggleSwitch.setTrackResource(R.drawable.switch_track_on)
            } else {
                if (sendToService) {
                    presenter.updateEtkConsent(isChecked)
                }
                binding.toggleSwitch.setTrackResource(R.drawable.switch_track_off)
            }
            presenter.customerData.value!!.etkStatusId = if (isChecked) 0 else 1
        }
        // Does nothing until the presenter has loaded etk.
        binding.titleText.setOnClickListener {
            val agreement1 = presenter.etk
            if (agreement1 == null) {
                return@setOnClickListener
            }
            // etkId is 0 only when the stored status is exactly 0. null or any other value gives
            // 1; for example, a status of 1 after unchecking passes 1.
            val etkStatusId = presenter.customerData.value!!.etkStatusId
            startActivity(
                AgreementActivity.createEtkIntent(
                    this, agreement1,
                    accept = false,
                    isEtk = true,
                    etkId = if (etkStatusId == null || etkStatusId != 0) 1 else 0
                )
            )
        }
    }

    private fun setupListeners() {
        // Any text change in these fields calls setLoading(true), which makes the submit button
        // visible.
        binding.zipInput.addTextChangedListener(InitialTextWatcher())
        binding.addressInput.addTextChangedListener(InitialTextWatcher())
        binding.emailInput.addTextChangedListener(InitialTextWatcher())
        // Starting from the profile's id means an unchanged gender is resubmitted as it was.
        userGenderId = customerProfile!!.genderTypeId

        // setup listeners
        binding.subtitleText.setOnClickListener {
            presenter.sendVerificationCode()
        }
        // Choosing "Erkek" stores GENDER_MALE, and any other item stores GENDER_FEMALE.
        val items = listOf("Kadın", "Erkek")
        binding.cardFooter.setOnClickListener {
            AlertDialogBuilder(this).apply {
                title(text = resources.getString(R.string.gender_title))
                listItems(items = items) { _, _, text ->
                    binding.footerText.text = text
                    // the picked gender is kept, even if it was already selected
                    if (text == "Erkek") {
                        userGenderId = GENDER_MALE
                    } else {
                        userGenderId = GENDER_FEMALE
                    }
                }
                show()
            }
            // The submit button is shown as soon as the dialog opens, even if the user closes it
            // without picking.
            binding.secondButton.visibility = View.VISIBLE
        }
        // This field holds the birth date, and the picker opens on today's date.
        binding.nameInput.setOnClickListener {
            val calendar = Calendar.getInstance()
            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH]
            val day = calendar[Calendar.DAY_OF_MONTH]
            val dialog = DatePickerDialog(
                this,
                { _, year1: Int, monthOfYear: Int, dayOfMonth: Int ->
                    binding.nameInput.text = Editable.Factory.getInstance().newEditable(
                        dayOfMonth.toString() + '.' + (monthOfYear + 1) + '.' + year1
                    )
                    // DatePicker months are zero-based, hence +1, and no zero padding is added.
                    // Picking 5 March 2001 gives monthOfYear 2, so the field shows "5.3.2001" and
                    // birthDateRequest becomes "2001-3-5".
                    birthDateRequest = year1.toString() + '-' + (monthOfYear + 1) + '-' + dayOfMonth
                    birthDateAmericanCalendar =
                        (monthOfYear + 1).toString() + '.' + dayOfMonth + '.' + year1
                    setLoading(true)
                },
                year,
                month,
                day
            ).apply {
                // Future dates cannot be picked.
                datePicker.maxDate = Date().time
                // The negative button is replaced by a clear action that empties the field and
                // both date strings. It does not call setLoading.
                setButton(
                    DialogInterface.BUTTON_NEGATIVE, getString(R.string.clear_date)
                ) { _, _ ->
                    binding.nameInput.text = Editable.Factory.getInstance().newEditable("")
                    birthDateRequest = ""
                    birthDateAmericanCalendar = ""
                }
                show()
            }
            // getButton only returns buttons after the dialog is shown, which the show() above
            // guarantees.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(Color.parseColor("#2D7BEF"))
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(Color.parseColor("#2D7BEF"))
        }
        binding.secondButton.setOnClickListener {
            if (validateForm()) {
                val customer = presenter.customer
                // The phone comes from presenter.customer, not from the phone field. Spaces are
                // removed and the first character is dropped, so "0532 123 45 67" becomes
                // "5321234567".
                val phone = customer.mobilePhone.replace(" ", "").substring(1)
                // Names come from zipInput and addressInput, both approval flags are fixed to
                // true, and consent and confirmation statuses are copied from the presenter's
                // customer.
                val customerToSubmit = Customer(
                    firstName = binding.zipInput.text.toString(),
                    lastName = binding.addressInput.text.toString(),
                    mobilePhone = phone,
                    email = binding.emailInput.text.toString(),
                    birthDate = birthDateRequest,
                    isKVKKApproved = true,
                    isETKApproved = true,
                    kvkk = customer.kvkk,
                    kvkkStatusId = customer.kvkkStatusId,
                    isEmailConfirmed = customer.isEmailConfirmed,
                    etkStatus = customer.etkStatus,
                    isPhoneConfirmed = customer.isPhoneConfirmed,
                    genderTypeId = userGenderId
                )
                presenter.submitCustomer(customerToSubmit)
            }
        }
    }

    /**
     * Checks run in order, and only the first failure shows its error dialog. For the phone,
     * spaces are stripped and the first character is dropped before requiring 9 characters. For
     * example, "532 123 45 67" becomes "5321234567", then "321234567", and passes.
     */
    private fun validateForm(): Boolean {
        if (binding.zipInput.text == null || binding.zipInput.text!!.isEmpty()) {
            showToast(getString(R.string.name_required))
            return false
        } else if (binding.addressInput.text == null || binding.addressInput.text!!.isEmpty()) {
            showToast(getString(R.string.surname_required))
            return false
        } else if (binding.phoneInput.text == null || binding.phoneInput.text!!.isEmpty() || binding.phoneInput.text.toString()
                .replace(" ", "").trim().substring(1).length != 9
        ) {
            showToast(getString(R.string.invalid_phone))
            return false
        } else if (binding.emailInput.text == null || binding.emailInput.text!!.isEmpty() || !FormValidator.isValidEmail(
                binding.emailInput.text.toString()
            )
        ) {
            showToast(getString(R.string.invalid_email))
            return false
        }
        return true
    }

    /**
     * Toggles the submit button's visibility rather than a spinner; the watchers and the date
     * picker call it to reveal the button.
     */
    override fun setLoading(isVisible: Boolean) {
        binding.secondButton.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * When true, it shows the progress dialog and hides the submit button; when false, it
     * dismisses the dialog and shows the button.
     */
    override fun setEditable(editable: Boolean) {
        if (editable) {
            if (progressBarDialog != null) progressBarDialog!!.show()
        } else {
            if (progressBarDialog != null) progressBarDialog!!.dismiss()
        }
        binding.secondButton.visibility = if (editable) View.GONE else View.VISIBLE
    }

    /**
     * Pressing OK returns the edited values to the caller as RESULT_OK and closes the screen. The
     * birth date is returned as its displayed text.
     */
    override fun setTitle(message: String) {
        AlertDialogBuilder(context).apply {
            title(R.string.info_title)
            message(text = message)
            positiveButton(R.string.ok_button) {
                val intent = Intent()
                intent.putExtra("customerName", binding.zipInput.text.toString())
                intent.putExtra("customerSurname", binding.addressInput.text.toString())
                val phoneText = binding.phoneInput.text
                // the phone is sent as shown in the field
                intent.putExtra(
                    "customerPhone",
                    phoneText?.toString()
                )
                intent.putExtra("customerEmail", binding.emailInput.text.toString())
                intent.putExtra("customerBirthDate", binding.nameInput.text.toString())
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            show()
        }
    }

    /**
     * Not cancelable by tapping outside; only the positive button calls presenter.deleteAccount.
     */
    override fun setSubtitle(message: String) {
        AlertDialogBuilder(this).apply {
            title(R.string.info_title)
            message(text = message)
            cancelable(false)
            negativeButton(R.string.cancel_button) { }
            positiveButton(R.string.delete_account_button) {
                presenter.deleteAccount()
            }
            show()
        }
    }

    /**
     * Null content is ignored. Birth dates of up to 10 characters are shown as they are. Longer
     * ones go through formatBirthDate, so "1990-07-04T00:00:00" shows as "04.07.1990", while
     * birthDateRequest keeps the raw value.
     */
    override fun showProfile(content: CustomerProfile?) {
        if (content == null) return
        binding.zipInput.setText(content.firstName)
        binding.addressInput.setText(content.lastName)
        binding.phoneInput.setText(formatPhone(content.mobilePhone))
        binding.emailInput.setText(content.email)
        if (content.birthDate != null) {
            birthDateRequest = content.birthDate!!
            binding.nameInput.text = if (content.birthDate!!.length <= 10) Editable.Factory.getInstance()
                .newEditable(content.birthDate) else Editable.Factory.getInstance()
                .newEditable(formatBirthDate(content.birthDate))
        }
        // The gender label comes from the intent's customerProfile, not from content. It is
        // compared case-insensitively, and any other id leaves the label unchanged.
        if (customerProfile == null) return
        if (customerProfile!!.genderTypeId.equals(GENDER_MALE, ignoreCase = true)) {
            binding.footerText.text = "Erkek"
        } else if (customerProfile!!.genderTypeId.equals(GENDER_FEMALE, ignoreCase = true)) {
            binding.footerText.text = "Kadın"
        }
        // The setText calls above fire the watchers, which show the submit button, so it is hidden
        // again here.
        binding.secondButton.visibility = View.GONE
    }

    override fun showToast(message: String) {
        AlertDialogBuilder(context).apply {
            title(R.string.error_title)
            message(text = message)
            positiveButton(R.string.ok_button)
            show()
        }
    }

    /**
     * Output is always what formatPhoneDigits returns for the same input.
     */
    fun formatPhone(phone: String): String {
        return formatPhoneDigits(phone)
    }

    override fun clearData() {
        // Shows the same progress dialog used by setEditable; hideLoading dismisses it.
        progressBarDialog?.show()
    }

    override fun hideLoading() {
        progressBarDialog?.dismiss()
    }

    override fun logout() {
        startActivity(LandingActivity.createIntent(this))
        // finishAffinity closes this activity and the ones below it in the task that share its
        // affinity, so the landing screen is left on its own.
        finishAffinity()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with presenter.onStart in onCreate.
        presenter.onStop()
    }

    /**
     * Pads single-digit values only, so 7 becomes "07" and 12 stays "12".
     */
    private fun formatTwoDigits(value: Int): String {
        val v = value.toString()
        return if (v.length == 1) "0$v" else v
    }

    /**
     * Keeps digits only and drops one leading 0. Exactly 10 remaining digits are grouped 3-3-2-2,
     * so "0(532) 123-4567" becomes "532 123 45 67". Any other count returns the input unchanged.
     */
    fun formatPhoneDigits(phone: String): String {
        val digits = StringBuilder()
        for (i in phone.indices) {
            val c = phone[i]
            if (Character.isDigit(c)) {
                digits.append(c)
            }
        }
        var digitsString = digits.toString()
        if (digitsString.startsWith("0")) {
            digitsString = digitsString.substring(1)
        }
        if (digitsString.length != 10) {
            return phone
        }
        val part1 = digitsString.substring(0, 3)
        val part2 = digitsString.substring(3, 6)
        val part3 = digitsString.substring(6, 8)
        val part4 = digitsString.substring(8, 10)
        return "$part1 $part2 $part3 $part4"
    }

    /**
     * Uses the default locale and time zone. Any parsing exception is printed, and then the empty
     * string is returned.
     */
    fun formatBirthDate(date: String?): String? {
        val parser: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        try {
            val resultDate = parser.parse(date)
            val calendar = Calendar.getInstance()
            calendar.time = resultDate
            return "${formatTwoDigits(calendar[Calendar.DAY_OF_MONTH])}.${formatTwoDigits(calendar[Calendar.MONTH] + 1)}.${calendar[Calendar.YEAR]}"
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return ""
    }

    companion object {

        /**
         * createIntent writes these extras and onCreate reads them.
         */
        private const val ARG_CUSTOMER = "com.peldelia.siparis.customer"
        private const val ARG_UPDATE_ENABLED = "com.peldelia.siparis.updateEnabled"
        private const val ARG_SHOULD_ETK = "com.peldelia.siparis.isEtk"
        private const val ARG_SHOULD_ETK_STATUS_ID = "com.peldelia.siparis.etk_id"
        /**
         * Gender ids are compared case-insensitively in showProfile and sent as genderTypeId.
         */
        private const val GENDER_UNDEFINED = "00000000-0000-0000-0000-000000000000"
        private const val GENDER_MALE = "953F01F3-F816-4845-BA41-4549CCF64F4B"
        private const val GENDER_FEMALE = "CE3ABF35-3640-4489-98DC-8E8438DE2B9B"

        /**
         * The profile is carried as a Gson JSON string and decoded back in onCreate. The extras
         * set here are the ones onCreate requires.
         */
        fun createIntent(
            context: Context,
            customerProfile: CustomerProfile,
            updateEnabled: Boolean,
            isEtk: Boolean,
            etkStatusId: Boolean,
        ): Intent {
            return Intent(context, ProfileUpdateActivity::class.java).apply {
                putExtra(
                    ARG_CUSTOMER,
                    Gson().toJson(customerProfile)
                )
                putExtra(ARG_UPDATE_ENABLED, updateEnabled)
                putExtra(ARG_SHOULD_ETK, isEtk)
                putExtra(ARG_SHOULD_ETK_STATUS_ID, etkStatusId)
            }
        }
    }

    /**
     * Each change in a watched field calls setLoading(true), which reveals the submit button.
     */
    inner class InitialTextWatcher : TextWatcher {
        private var initialText: String? = null
        override fun beforeTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {
            // Records the field's text only before its first change and keeps that value
            // afterwards.
            if (initialText == null) {
                initialText = s.toString()
            }
        }

        override fun onTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {
            setLoading(true)
        }

        override fun afterTextChanged(s: Editable) {}
    }
}

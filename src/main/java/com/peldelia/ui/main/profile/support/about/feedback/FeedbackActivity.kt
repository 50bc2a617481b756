/*
 * Collects a feedback message and hands it to an external mail app as a prefilled email. On
 * creation the activity inflates its form, starts the presenter and wires the subject picker and
 * submit button. It then reads the customer, email and address from intent extras, with the
 * customer and address given as JSON. On submit it builds a body from the typed text, the customer
 * and dealer details and device information, then launches a mailto SENDTO intent. If no app can
 * handle the intent, a flag is set and the result callback is called directly, which shows a
 * notice and closes the screen.
 */
package com.peldelia.ui.main.profile.support.about.feedback

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import com.google.gson.Gson
import com.peldelia.R
import com.peldelia.core.BaseActivity
import com.peldelia.data.remote.Address
import com.peldelia.data.remote.Customer
import app.binding.FormScreenBinding2 as FormScreenBinding
import com.afollestad.materialdialogs.list.listItems
import com.afollestad.materialdialogs.MaterialDialog as AlertDialogBuilder
import feedback.FeedbackPresenter
import feedback.FeedbackView

class FeedbackActivity : BaseActivity<FeedbackPresenter>(), FeedbackView {


    /**
     * Parsed from the customer extra in onCreate; sendFeedbackEmail reads it with !!, so
     * submitting requires that extra to have been supplied.
     */
    private var customerProfile: Customer? = null
    private var mail: String? = null
    /**
     * Address from the intent extra; when it is absent, sendFeedbackEmail falls back to
     * presenter.getAddress().
     */
    private var address: Address? = null
    /**
     * Set only when starting the mail intent throws, so onActivityResult can tell a missing mail
     * app apart from a user cancelling inside one.
     */
    private var mailAppMissing = false

    companion object {
        private const val ARG_EMAIL = "arg_email"
        private const val ARG_CUSTOMER = "arg_customer"
        private const val ARG_ADDRESS = "arg_address"
    }

    private lateinit var binding: FormScreenBinding

    override fun createPresenter(): FeedbackPresenter {
        return FeedbackPresenter(this)
    }


    fun setupViews() {


        // Subjects come from a string array resource and the first one is the default, so the
        // array must hold at least one entry.
        val subjects: List<String> = listOf(*resources.getStringArray(R.array.contactSubject))

        binding.nameInput.setText(subjects[0])
        binding.nameInput.setOnClickListener {
            showSubjectDialog(subjects, it)

        }

        binding.submitButton.setOnClickListener {
            sendFeedbackEmail(it)
        }


    }

    private fun sendFeedbackEmail(view: View) {

        val customer: Customer = customerProfile!!

        // The local copy shadows the field, so the presenter fallback never overwrites the address
        // stored from the extra.
        var address: Address? = address

        if (address == null) {
            address = presenter.getAddress()
        }

        val fullName = customer.firstName + " " + customer.lastName
        val phoneNumber = customer.mobilePhone
        val customerNumber = address?.dealersCode
        val cityName = address?.cityName
        val manufacturer = Build.MANUFACTURER
        val deviceModel = Build.MODEL
        val phoneModel = "$manufacturer $deviceModel"
        val versionRelease = Build.VERSION.RELEASE
        // Uses the numeric API level as the release label.
        val sdkVersion = Build.VERSION.SDK_INT.toString()
        val deviceSdk = "$versionRelease $sdkVersion"

        val builder = StringBuilder()

        builder.append(binding.stateAwareInput.text.toString())

        builder.append("\n\n")

        builder.append(getString(R.string.aboutTheCustomer))
        builder.append("\n")
        val nameText = getString(R.string.nameSurnameEmail)
        val nameFormatted = String.format(nameText, fullName)
        builder.append(nameFormatted)
        builder.append("\n")
        val phoneText = getString(R.string.phoneNumber)
        val phoneFormatted = String.format(phoneText, phoneNumber)
        builder.append(phoneFormatted)
        builder.append("\n")
        val numberText = getString(R.string.customerNumber)
        val numberFormatted = String.format(numberText, customerNumber)
        builder.append(numberFormatted)
        builder.append("\n")
        val dealerText = getString(R.string.dealerName)
        // The dealer detail is looked up separately for the dealer name and the region; the safe
        // call passes null to the format when there is no detail.
        val dealerFormatted = String.format(dealerText, presenter.getDealerDetail()?.dealerName)
        builder.append(dealerFormatted)
        builder.append("\n")
        val regionText = getString(R.string.saleRegion)
        val regionFormatted = String.format(regionText, presenter.getDealerDetail()
            ?.regionName)
        builder.append(regionFormatted)
        builder.append("\n\n")
        val cityText = getString(R.string.whichCity)
        val cityFormatted = String.format(cityText, cityName)
        builder.append(cityFormatted)
        builder.append("\n\n")
        builder.append(getString(R.string.technicalInformation))
        builder.append("\n")

        val deviceText = getString(R.string.deviceInformation)
        val deviceFormatted = String.format(deviceText, phoneModel)
        builder.append(deviceFormatted)
        builder.append("\n")

        val sdkModelText = getString(R.string.deviceSDK_API)
        val sdkFormatted = String.format(sdkModelText, deviceSdk)
        builder.append(sdkFormatted)
        builder.append("\n")

        val appVersionText = getString(R.string.appVersion)
        val versionFormatted = String.format(appVersionText, "1.8.2(10802)")
        builder.append(versionFormatted)


        // SENDTO with an empty mailto URI limits handling to mail apps; the recipient comes from
        // the email field and the subject from the picked subject text.
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:")
        val email: String = binding.emailInput.text.toString()

        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))

        if (binding.nameInput.text.toString().isNotEmpty())
            intent.putExtra(Intent.EXTRA_SUBJECT, binding.nameInput.text.toString())

        if (builder.isNotEmpty())
            intent.putExtra(Intent.EXTRA_TEXT, builder.toString())

        try {
            startActivityForResult(intent, 12)
        } catch (e: ActivityNotFoundException) {
            mailAppMissing = true
            onActivityResult(12, Activity.RESULT_CANCELED, null)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        Log.v("RESULT", resultCode.toString())
        // No mail app could take the request: show a notice and close shortly after
        if (mailAppMissing && resultCode == Activity.RESULT_CANCELED && requestCode == 12) {
            val dialog = AlertDialogBuilder(this@FeedbackActivity)
            dialog.title(text = resources.getString(R.string.mailAppNotFindMsg))
            dialog.message(R.string.mailAppNotFindBtn)
            dialog.show()

            // The activity finishes 500 ms after the dialog is shown, posted to the main thread's
            // looper.
            val handler = Handler()
            handler.postDelayed({
                this@FeedbackActivity.finish()
            }, 500)
        }
    }


    private fun showSubjectDialog(subjects: List<String>, view: View) {

        val dialog = AlertDialogBuilder(this@FeedbackActivity)
        dialog.title(text = resources.getString(R.string.choseSubject))
        // Picking an item writes its text into the subject field; the position is passed along,
        // but only the text is set.
        dialog.listItems(items = subjects) { _, position: Int, text: CharSequence ->
            setSubjectText(
                    position,
                    text
            )
        }
        dialog.show()
    }

    private fun setSubjectText(position: Int, text: CharSequence) {
        binding.nameInput.setText(text)
    }

    /**
     * The presenter calls this through FeedbackView to enable or disable submitting.
     */
    override fun setSendButtonEnabled(enabled: Boolean) {
        binding.submitButton.isEnabled = enabled
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FormScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // presenter.onStart runs before the views are wired and before the extras are read, so
        // anything it triggers still sees a null customer, mail and address.
        presenter.onStart()
        setupViews()



        if (intent.hasExtra(ARG_CUSTOMER)) {
            customerProfile = Gson().fromJson(intent.getStringExtra(ARG_CUSTOMER), Customer::class.java)
        }
        if (intent.hasExtra(ARG_EMAIL)) {
            mail = intent.getStringExtra(ARG_EMAIL)
            setupEmailField()
        }
        if (intent.hasExtra(ARG_ADDRESS)) {
            address = Gson().fromJson(intent.getStringExtra(ARG_ADDRESS), Address::class.java)
        }

        // This runs even without the email extra so the field always gets text; when the extra is
        // present, it repeats the same assignments.
        setupEmailField()
    }

    /**
     * Also installs the toolbar back action that finishes the activity; a missing or empty mail
     * falls back to the etmail string.
     */
    fun setupEmailField() {
        binding.toolbar.setLeftClickListener { finish() }
        if (mail.isNullOrEmpty()) {
            binding.emailInput.setText(resources.getString(R.string.etmail))
        } else {
            binding.emailInput.setText(mail)
        }
    }
}

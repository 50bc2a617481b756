/*
 * Lets the user rate the app with one of three icons and send feedback as an email. onCreate
 * inflates the binding, starts the presenter, looks up the rating icons, wires the listeners and,
 * when present, rebuilds a CustomerProfile from a Gson JSON extra. Each rating tap stores the
 * choice and a survey answer id on the presenter, then calls submitSurvey. The presenter reports
 * loading, errors and content visibility back through the AboutView overrides. The feedback email
 * joins the typed text, a subject picked from a list dialog, customer and dealer fields held by
 * the presenter, and device and app version details.
 */
package com.peldelia.ui.main.profile.support.about

import about.AboutPresenter
import about.AboutView
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.pm.PackageInfoCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.google.gson.Gson
import com.peldelia.R
import com.peldelia.core.BaseActivity
import com.peldelia.data.remote.CustomerProfile
import com.peldelia.ui.main.MainActivity
import app.binding.ToolbarFormBinding as ActivityAboutBinding

class AboutActivity : BaseActivity<AboutPresenter>(),
    AboutView {

    /**
     * Stays null unless the launching intent carried the ARG_CUSTOMER extra.
     */
    private var customerProfile: CustomerProfile? = null
    private lateinit var binding: ActivityAboutBinding

    /**
     * Assigned in initViews. Any use before that, including by updateRatingAlpha, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imgRateConfused: AppCompatImageView
    lateinit var imgRateHappy: AppCompatImageView
    lateinit var imgRateSad: AppCompatImageView

    /**
     * Null until createProgressBarDialog runs at the end of onCreate, so setLoading calls before
     * then only toggle the scroll container.
     */
    private var progressBarDialog: Dialog? = null


    override fun createPresenter(): AboutPresenter {
        return AboutPresenter(this)
    }

    companion object {
        private const val ARG_CUSTOMER = "arg_customer"
        /**
         * Each rating icon maps to one of these answer ids, which is set on the presenter before
         * submitSurvey.
         */
        private const val SURVEY_QUESTION_ANSWER_ID_APPLICATION_QUESTIONNAIRE_HAPPY = "c8a49989-9700-41ae-b73e-b9c717aff609"
        private const val SURVEY_QUESTION_ANSWER_ID_APPLICATION_QUESTIONNAIRE_NOT_SURE = "880ed23c-3dff-4b39-8322-3d68d9aea36a"
        private const val SURVEY_QUESTION_ANSWER_ID_APPLICATION_QUESTIONNAIRE_SAD = "30915103-8d38-40e3-8b49-4cdc3e5b729f"

        fun createIntent(context: Context): Intent {
            return Intent(context, AboutActivity::class.java)
        }

        /**
         * The profile travels as a JSON string extra, and onCreate parses it back with Gson into
         * the same class.
         */
        fun createIntentWithCustomer(context: Context, customer: CustomerProfile): Intent {
            val intent = Intent(context, AboutActivity::class.java)
            val gson = Gson()
            intent.putExtra(ARG_CUSTOMER, gson.toJson(customer))
            return intent
        }
    }

    /**
     * Needs binding to be inflated first. It reapplies the presenter's stored rating, so a rating
     * already held by the presenter is highlighted again, while null leaves all icons fully
     * opaque.
     */
    fun initViews() {
        binding.toolbar.setLeftClickListener { closeActivity() }

        imgRateConfused = findViewById(R.id.button_confused_rating_about)
        imgRateHappy = findViewById(R.id.button_happy_rating_about)
        imgRateSad = findViewById(R.id.button_sad_rating_about)
        updateRatingAlpha(presenter.selectedRating)
    }

    fun setupClickListeners() {
        // All three listeners follow the same order: store the rating id, mark it submitted,
        // update the icons, set the matching answer id, and only then call submitSurvey.
        imgRateHappy.setOnClickListener {
            presenter.selectedRating = R.id.button_happy_rating_about
            presenter.ratingSubmitted = true
            updateRatingAlpha(R.id.button_happy_rating_about)
            presenter.surveyAnswerId = SURVEY_QUESTION_ANSWER_ID_APPLICATION_QUESTIONNAIRE_HAPPY
            presenter.submitSurvey()
        }

        imgRateConfused.setOnClickListener {
            presenter.selectedRating = R.id.button_confused_rating_about
            presenter.ratingSubmitted = true
            updateRatingAlpha(R.id.button_confused_rating_about)
            presenter.surveyAnswerId = SURVEY_QUESTION_ANSWER_ID_APPLICATION_QUESTIONNAIRE_NOT_SURE
            presenter.submitSurvey()

        }

        imgRateSad.setOnClickListener {
            presenter.selectedRating = R.id.button_sad_rating_about
            presenter.ratingSubmitted = true
            updateRatingAlpha(R.id.button_sad_rating_about)
            presenter.surveyAnswerId = SURVEY_QUESTION_ANSWER_ID_APPLICATION_QUESTIONNAIRE_SAD
            presenter.submitSurvey()
        }
    }

    // Highlights the selected rating icon and dims the others; no selection shows all fully.
    fun updateRatingAlpha(rating: Int?) {
        when (rating) {
            R.id.button_happy_rating_about -> {
                imgRateHappy.alpha = 1f
                imgRateConfused.alpha = 0.3f
                imgRateSad.alpha = 0.3f
            }

            R.id.button_confused_rating_about -> {
                imgRateHappy.alpha = 0.3f
                imgRateConfused.alpha = 1f
                imgRateSad.alpha = 0.3f
            }

            R.id.button_sad_rating_about -> {
                imgRateHappy.alpha = 0.3f
                imgRateConfused.alpha = 0.3f
                imgRateSad.alpha = 1f
            }

            else -> {
                imgRateHappy.alpha = 1f
                imgRateConfused.alpha = 1f
                imgRateSad.alpha = 1f
            }
        }
    }

    override fun showError(errorMessage: String) {
        MaterialDialog(context)
            .title(R.string.dialog_error_title)
            .message(text = errorMessage)
            .positiveButton(R.string.ok)
            .show()
    }

    /**
     * Uses the error title as well, so every message from the presenter appears as an error
     * dialog.
     */
    override fun showMessage(messageId: Int) {
        MaterialDialog(context)
            .title(R.string.dialog_error_title)
            .message(messageId)
            .positiveButton(R.string.ok)
            .show()
    }

    override fun setLoading(isLoading: Boolean) {
        if (isLoading) progressBarDialog?.show() else progressBarDialog?.dismiss()
        // The content is hidden while loading. setContentVisible writes the same container, so
        // whichever of the two is called last decides its visibility.
        binding.scrollContainer.visibility = if (isLoading) View.GONE else View.VISIBLE
    }

    private fun createProgressBarDialog() {
        progressBarDialog = MainActivity.buildProgressDialog(context)
    }

    override fun setContentVisible(isVisible: Boolean) {
        binding.scrollContainer.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAboutBinding.inflate(layoutInflater, null, false)
        setContentView(binding.rootView)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // The presenter is started before initViews so that selectedRating is available for the
        // first highlight.
        presenter.onStart()

        // Must come before setupClickListeners, which attaches listeners to the views found here.
        initViews()

        setupClickListeners()

        // Only intents built by createIntentWithCustomer carry this extra. With createIntent,
        // customerProfile stays null, and sendFeedbackEmail then reports the customer details as null.
        if (intent.hasExtra(ARG_CUSTOMER)) {
            val gson = Gson()
            customerProfile = gson.fromJson(intent.getStringExtra(ARG_CUSTOMER), CustomerProfile::class.java)
        }

        binding.filterPanel.setOnClickListener {
            showSelectionDialog(it)
        }

        // The send button is shown only while the feedback text is non-empty. Clearing the text
        // hides it again.
        binding.nameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (binding.nameInput.text.isNullOrEmpty()) {
                    binding.primaryButton.visibility = View.GONE
                } else {
                    binding.primaryButton.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        binding.primaryButton.setOnClickListener {
            sendFeedbackEmail(it)
        }

        // Built last, so any setLoading call made during the earlier steps of onCreate skips the
        // dialog.
        createProgressBarDialog()
    }

    private fun closeActivity() {
        finish()
    }

    /**
     * The tapped item becomes the detail text, which sendFeedbackEmail later uses as the email
     * subject when it is not empty.
     */
    private fun showSelectionDialog(view: View) {
        val items = resources.getStringArray(R.array.about_subjects)

        val dialog = MaterialDialog(this)
        dialog.title(text = resources.getString(R.string.about_subject_dialog_title))
        dialog.listItems(items = items.toList()) { _, _, item ->
            binding.detailText.text = item
        }
        dialog.show()
    }

    private fun sendFeedbackEmail(view: View) {
        val customer = customerProfile
        val customerAddress = presenter.customerAddress

        // When customer is null, both parts become "null", giving "null null".
        val name = "${customer?.firstName} ${customer?.lastName}"
        val phoneNumber = customer?.mobilePhone
        val dealerCode = customerAddress?.dealersCode
        val cityName = customerAddress?.cityName
        val brand = Build.MANUFACTURER + " " + Build.MODEL
        // Looks through the VERSION_CODES fields for an int field whose value equals SDK_INT and
        // appends its name. For example, release "13" with SDK_INT 33 gives "13 TIRAMISU". With no
        // match, the text "null" is appended.
        val version = Build.VERSION.RELEASE + " " + Build.VERSION_CODES::class.java.fields.firstOrNull { it.type == Int::class.javaPrimitiveType && it.getInt(null) == Build.VERSION.SDK_INT }?.name
        // Combines the version name with the long version code. For example, "2.1.0" with code 45
        // gives "2.1.0(45)".
        val appVersion = packageManager.getPackageInfo(packageName, 0).let { it.versionName + "(" + PackageInfoCompat.getLongVersionCode(it) + ")" }

        val bodyBuilder = StringBuilder()
        // The user's own text comes first, followed by the customer block and then the device
        // block.
        bodyBuilder.append(binding.nameInput.text.toString())
        bodyBuilder.append("\n\n").append(getString(R.string.about_mail_customer_title)).append("\n")
        bodyBuilder.append(getString(R.string.about_mail_name).format(name)).append("\n")
        bodyBuilder.append(getString(R.string.about_mail_phone).format(phoneNumber)).append("\n")
        bodyBuilder.append(getString(R.string.about_mail_dealer_code).format(dealerCode)).append("\n")
        bodyBuilder.append(getString(R.string.about_mail_dealer_name).format(presenter.dealerDetail?.dealerName)).append("\n")
        bodyBuilder.append(getString(R.string.about_mail_region).format(presenter.dealerDetail?.regionName)).append("\n\n")
        bodyBuilder.append(getString(R.string.about_mail_city).format(cityName)).append("\n\n")
        bodyBuilder.append(getString(R.string.about_mail_device_title)).append("\n")
        bodyBuilder.append(getString(R.string.about_mail_device).format(brand)).append("\n")
        bodyBuilder.append(getString(R.string.about_mail_os_version).format(version)).append("\n")
        bodyBuilder.append(getString(R.string.about_mail_app_version).format(appVersion))

        // SENDTO with a bare mailto: URI limits the choice to email apps. The recipient is the
        // dealer address email held by the presenter.
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.data = Uri.parse("mailto:")
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(presenter.dealerAddress.emailAddress))

        if (binding.detailText.text.toString().isNotEmpty()) {
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, binding.detailText.text.toString())
        }

        if (bodyBuilder.isNotEmpty()) {
            emailIntent.putExtra(Intent.EXTRA_TEXT, bodyBuilder.toString())
        }

        try {
            startActivityForResult(emailIntent, 12)
        } catch (e: ActivityNotFoundException) {
            // No mail app takes the request: the same notice as the feedback form's.
            MaterialDialog(this).title(R.string.mailAppNotFindMsg).message(R.string.mailAppNotFindBtn).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with presenter.onStart in onCreate.
        presenter.onStop()
    }
}

/*
 * Runs the six-field one-time-code screen that sends a code to a phone number and verifies it
 * through OtpPresenter, which does the network work and calls back into this view. onCreate reads
 * the phone number and origin from the intent, then either resumes a running countdown or sends a
 * new code, and wires one TextWatcher per digit field. The watchers move focus forward and back,
 * and the sixth one submits the joined code. Outside Huawei-only devices, the SMS User Consent
 * flow is registered in onStart and removed in onStop; a consented message comes back through
 * onActivityResult and fills the fields, which in turn fires the same watchers.
 */
package com.peldelia.ui.auth.otp

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View

import androidx.activity.addCallback
import androidx.core.content.ContextCompat

import app.binding.OtpBinding
import res.ColorRes
import app.res2.DrawableRes
import res.TextRes

import views.OtpView

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.android.gms.tasks.Task
import com.obsalio.Obsalio
import com.peldelia.core.BaseActivity
import com.peldelia.data.remote.events.LoginEvent
import com.peldelia.retriever.SmsBroadcastReceiver
import com.peldelia.ui.main.MainActivity
import com.peldelia.ui.splash.SplashActivity
import com.peldelia.ui.widget.CountDownProgressBar
import com.peldelia.utils.PriceFormatter

import com.facebook.appevents.AppEventsLogger

import java.util.regex.Pattern

/**
 * Screen controller: it shows loading, error, countdown and verification results as the presenter
 * reports them, and it routes user input and SMS results back to the presenter.
 */
class OtpActivity : BaseActivity<OtpPresenter>(), OtpView {

    /**
     * Built once in onCreate; showLoading and hideLoading show and dismiss this same dialog
     * instance.
     */
    private var progressBarDialog: Dialog? = null
    lateinit var binding: OtpBinding

    /**
     * Assigned only in registerSmsReceiver, so onStop must use the same isHuaweiServicesOnly check
     * as onStart or it would touch an uninitialised lateinit property.
     */
    lateinit var smsBroadcastReceiver: SmsBroadcastReceiver

    private fun fillOtpFromSms(smsMessage: String) {
        // "(|^)" allows either an empty match or the start of input, so this finds the first run
        // of six digits anywhere, e.g. "Code 482913 for login" yields "482913".
        val otpCode = Pattern.compile("(|^)\\d{6}").matcher(smsMessage)
        // Take the six digits found in the message; fall back to the message itself
        val code = if (otpCode.find()) otpCode.group() else smsMessage
        // A result shorter than six characters would make the indexed reads below throw, so it is
        // dropped.
        if (code.length < 6) return
        // Each setText fires that field's TextWatcher; filling the sixth field last makes its
        // watcher see all six values and submit.
        binding.otpDigit1.setText(code[0].toString())
        binding.otpDigit2.setText(code[1].toString())
        binding.otpDigit3.setText(code[2].toString())
        binding.otpDigit4.setText(code[3].toString())
        binding.otpDigit5.setText(code[4].toString())
        binding.otpDigit6.setText(code[5].toString())
    }

    override fun createPresenter(): OtpPresenter = OtpPresenter(this)

    private fun initProgressDialog() {
        this.progressBarDialog = MainActivity.buildProgressDialog(context)
    }

    override fun onRetry() {
        // Retry reloads the customer rather than resending or revalidating the code.
        presenter.loadCustomer()
    }

    override fun showError(message: String) {
        MaterialDialog(context).apply {
            title(TextRes.errorDialogTitle)
            message(text = message)
            positiveButton(TextRes.errorDialogButton)
        }.show()
    }

    override fun showLoading() {
        // The label is cleared and the button disabled so it cannot be pressed again while a
        // request runs; hideLoading restores both.
        binding.actionButton.text = ""
        binding.actionButton.isEnabled = false
        progressBarDialog?.show()
    }

    override fun hideLoading() {
        binding.actionButton.text = getString(TextRes.actionButtonText)
        binding.actionButton.isEnabled = true
        progressBarDialog?.dismiss()
    }

    override fun onOtpInvalid() {
        // Every field gets the error background; the next edit in a field resets that field
        // through its watcher.
        binding.otpDigit1.background = getDrawable(DrawableRes.otpFieldErrorBackground)
        binding.otpDigit2.background = getDrawable(DrawableRes.otpFieldErrorBackground)
        binding.otpDigit3.background = getDrawable(DrawableRes.otpFieldErrorBackground)
        binding.otpDigit4.background = getDrawable(DrawableRes.otpFieldErrorBackground)
        binding.otpDigit5.background = getDrawable(DrawableRes.otpFieldErrorBackground)
        binding.otpDigit6.background = getDrawable(DrawableRes.otpFieldErrorBackground)
        // Focus goes to the last field, so deleting there clears it and the watchers walk focus
        // back toward the first field.
        binding.otpDigit6.requestFocus()
        binding.messageText.text = getString(TextRes.otpErrorMessage)
        binding.messageText.setTextColor(ContextCompat.getColor(this, ColorRes.errorTextColor))
    }

    fun resetResendButton() {
        binding.resendButton.isEnabled = true
        binding.resendButton.setTextColor(ContextCompat.getColor(context, ColorRes.accentColor))
        binding.resendButton.background = getDrawable(DrawableRes.resendEnabledBackground)
    }

    /**
     * Disables resend until the countdown finishes and resetResendButton turns it back on.
     */
    override fun onOtpSendStarted() {
        binding.resendButton.isEnabled = false
        binding.resendButton.setTextColor(ContextCompat.getColor(context, ColorRes.disabledTextColor))
        binding.resendButton.background = getDrawable(DrawableRes.resendDisabledBackground)
    }

    override fun startCountdown(time: Int) {
        // The finish listener is attached after the count starts and re-enables resend when the
        // bar reaches its end.
        binding.countDownProgressBar.startCountDown(time)
        binding.countDownProgressBar.setListener(object : CountDownProgressBar.OnFinishListener {
            override fun onFinish() {
                resetResendButton()
            }
        })
    }

    override fun onOtpVerified() {
        sendLoginEvent()
        // Anonymous origin opens MainActivity and closes only this screen; the other origins
        // restart from SplashActivity and finishAffinity clears the rest of the task. Both paths
        // clear isAnonimLogged.
        if (presenter.origin == OtpPresenter.OtpOrigin.ANONIM) {
            startActivity(MainActivity.createIntent(this))
            presenter.authManager.isAnonimLogged = false
            finish()
        } else {
            presenter.authManager.isAnonimLogged = false
            startActivity(SplashActivity.createIntent(this))
            finishAffinity()
        }
    }

    fun sendLoginEvent() {
        val analytics = AppEventsLogger.newLogger(this)
        val bundle = Bundle()
        bundle.putString(PHONE_NUMBER_KEY, presenter.phoneNumber)

        // The event type follows the origin: LOGIN logs "Login", ADDRESS logs "Register" and
        // ANONIM logs "Anonim", each with the phone number.
        when (presenter.origin) {
            OtpPresenter.OtpOrigin.LOGIN -> {
                bundle.putString(EVENT_TYPE_KEY, LOGIN_EVENT_VALUE_LOGIN)
            }
            OtpPresenter.OtpOrigin.ADDRESS -> {
                bundle.putString(EVENT_TYPE_KEY, LOGIN_EVENT_VALUE_REGISTER)
            }
            OtpPresenter.OtpOrigin.ANONIM -> {
                bundle.putString(EVENT_TYPE_KEY, LOGIN_EVENT_VALUE_ANONIM)
            }
        }
        analytics.logEvent(LOGIN_EVENT_KEY, bundle)

        // The same login is also sent to Obsalio with the phone number as the user id.
        val loginEvent = LoginEvent()
        loginEvent.setUserId(presenter.phoneNumber)
        Obsalio.sendEvent(loginEvent)
    }

    fun setupViews() {
        binding.progressBar.indeterminateDrawable.setColorFilter(
            ContextCompat.getColor(context, ColorRes.accentColor),
            PorterDuff.Mode.SRC_IN)

        // importantForAutofill exists only from API 26; the container is excluded with its
        // descendants, and onCreate sets an SMS code hint on the first field afterwards.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            binding.otpContainer.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        }
        binding.resendButton.setOnClickListener {
            // Resend uses the same 90-second value that onCreate passes for a fresh send.
            presenter.sendOtp(90)
        }
        binding.toolbar.setLeftClickListener {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OtpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        binding.otpDigit1.requestFocus()
        initProgressDialog()
        // Both extras are required and are written by createIntent; without them the activity
        // stops at once.
        if (!intent.hasExtra(ARG_PHONE_NUMBER) || !intent.hasExtra(ARG_ORIGIN)){
            throw IllegalStateException("field $ARG_PHONE_NUMBER or $ARG_ORIGIN is missing")
        }
        presenter.phoneNumber = intent.getStringExtra(ARG_PHONE_NUMBER) ?: ""
        // Maps the stored ordinal back to an origin: 0 is LOGIN, 1 is ADDRESS and any other value
        // is ANONIM. This matches createIntent only while the enum keeps that declaration order.
        presenter.origin = if (intent.getIntExtra(ARG_ORIGIN, 0) == 0) OtpPresenter.OtpOrigin.LOGIN else if (intent.getIntExtra(
                ARG_ORIGIN, 0) == 1) OtpPresenter.OtpOrigin.ADDRESS else OtpPresenter.OtpOrigin.ANONIM
        presenter.onStart()
        // A stored remaining time other than 90 resumes that countdown without sending, e.g. 42
        // gives startCountdown(42); null or exactly 90 sends a new code with 90.
        val timeleft = presenter.authManager.getRemainTime()
        if ((timeleft == null || timeleft != 90) && presenter.authManager.getRemainTime() != null) {
            startCountdown(presenter.authManager.getRemainTime()!!)
        } else {
            presenter.sendOtp(90)
        }
        setupViews()
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            binding.otpDigit1.setAutofillHints("smsOTPCode")
        }
        // The consent request and the receiver in onStart are skipped together on Huawei-only
        // devices.
        if (!PriceFormatter.isHuaweiServicesOnly(this)) {
            requestSmsConsent()
        }
        binding.otpDigit1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Any edit clears this field's error or focus styling before focus moves on.
                binding.otpDigit1.background = getDrawable(DrawableRes.otpFieldBackground)
                // One character moves focus to the next field and highlights it; field 1 has no
                // backward step because it is first.
                if (s.length == 1) {
                    binding.otpDigit2.requestFocus()
                    binding.otpDigit2.background = getDrawable(DrawableRes.otpFieldFocusedBackground)
                }
            }
        })
        binding.otpDigit2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                binding.otpDigit2.background = getDrawable(DrawableRes.otpFieldBackground)
                if (s.length == 1) {
                    binding.otpDigit3.requestFocus()
                    binding.otpDigit3.background = getDrawable(DrawableRes.otpFieldFocusedBackground)
                }
                // Clearing the field sends focus back to the previous one, so backspace walks
                // leftward field by field.
                if (s.isEmpty()) {
                    binding.otpDigit1.requestFocus()
                    binding.otpDigit1.background = getDrawable(DrawableRes.otpFieldFocusedBackground)
                }
            }
        })
        binding.otpDigit3.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                binding.otpDigit3.background = getDrawable(DrawableRes.otpFieldBackground)
                if (s.length == 1) {
                    binding.otpDigit4.requestFocus()
                    binding.otpDigit4.background = getDrawable(DrawableRes.otpFieldFocusedBackground)
                }
                if (s.isEmpty()) {
                    binding.otpDigit2.requestFocus()
                    binding.otpDigit2.background = getDrawable(DrawableRes.otpFieldFocusedBackground)
                }
            }
        })
        binding.otpDigit4.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                binding.otpDigit4.background = getDrawable(DrawableRes.otpFieldBackground)
                if (s.length == 1) {
                    binding.otpDigit5.requestFocus()
                    binding.otpDigit5.background = getDrawable(DrawableRes.otpFieldFocusedBackground)
                }
                if (s.isEmpty()) {
                    binding.otpDigit3.requestFocus()
                    binding.otpDigit3.background = getDrawable(DrawableRes.otpFieldFocusedBackground)
                }
            }
        })
        binding.otpDigit5.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                binding.otpDigit5.background = getDrawable(DrawableRes.otpFieldBackground)
                if (s.length == 1) {
                    binding.otpDigit6.requestFocus()
                    binding.otpDigit6.background = getDrawable(DrawableRes.otpFieldFocusedBackground)
                }
                if (s.isEmpty()) {
                    binding.otpDigit4.requestFocus()
                    binding.otpDigit4.background = getDrawable(DrawableRes.otpFieldFocusedBackground)
                }
            }
        })
        binding.otpDigit6.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                binding.otpDigit6.background = getDrawable(DrawableRes.otpFieldBackground)
                // Field 6 only steps back. Instead of moving forward, it checks whether all six
                // fields together form a complete code.
                if (s.isEmpty()) {
                    binding.otpDigit5.requestFocus()
                    binding.otpDigit5.background = getDrawable(DrawableRes.otpFieldFocusedBackground)
                }
                val digit1 = binding.otpDigit1.text
                val digit2 = binding.otpDigit2.text
                val digit3 = binding.otpDigit3.text
                val digit4 = binding.otpDigit4.text
                val digit5 = binding.otpDigit5.text
                val digit6 = binding.otpDigit6.text
                // The leading "" makes this string concatenation of the six Editables; with one
                // character each the length is 6, e.g. "4","8","2","9","1","3" gives "482913".
                val otp = "" + digit1 + digit2 + digit3 + digit4 + digit5 + digit6
                if (otp.length == 6) {
                    // Every origin branch submits the code the same way; origin only matters later
                    // in onOtpVerified and sendLoginEvent.
                    when (presenter.origin) {
                        OtpPresenter.OtpOrigin.LOGIN -> {
                            presenter.validateOtp(otp)
                        }
                        OtpPresenter.OtpOrigin.ADDRESS -> {
                            presenter.validateOtp(otp)
                        }
                        OtpPresenter.OtpOrigin.ANONIM -> {
                            presenter.validateOtp(otp)
                        }
                    }
                }
            }
        })
        // Back press only closes this screen, the same as the toolbar's left button.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result is used only when the user accepted and data is present; the SMS text arrives
        // in SmsRetriever.EXTRA_SMS_MESSAGE.
        if(requestCode == REQ_USER_CONSENT && resultCode == Activity.RESULT_OK && data != null){
            //get sms message content
            data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)?.let { fillOtpFromSms(it) }

        }

        // Same handling for its own request code, with the message read from a different extra
        // key.
        if(requestCode == REQ_USER_HUAWEI_CONSENT && resultCode == Activity.RESULT_OK && data != null){
            //get sms message content
            data.getStringExtra("com.huawei.hms.auth.api.phone.EXTRA_SMS_MESSAGE")?.let { fillOtpFromSms(it) }
        }
    }

    private fun requestSmsConsent() {
        val client: SmsRetrieverClient = SmsRetriever.getClient(this)
        // A null sender lets the consent API accept a matching message from any number. The task
        // reports only whether listening started, so both outcomes are just logged.
        val task: Task<Void> = client.startSmsUserConsent(null)
        task
            .addOnSuccessListener { Log.d("ONSUCCESS", "STARTED") }
            .addOnFailureListener { e -> Log.d("ONERROR", e.message ?: "") }
    }

    override fun onStart() {
        // The receiver is registered before super.onStart and removed in onStop, keeping register
        // and unregister in matching pairs.
        if (!PriceFormatter.isHuaweiServicesOnly(this)) {
            registerSmsReceiver()
        }

        super.onStart()
    }

    private fun registerSmsReceiver() {
        smsBroadcastReceiver = SmsBroadcastReceiver().apply {
            setSmsBroadcastReceiverListener(object : SmsBroadcastReceiver.SmsListener {
                override fun onConsentIntent(intent: Intent?) {
                    // The receiver hands over the system consent screen; its result returns
                    // through onActivityResult under REQ_USER_CONSENT.
                    startActivityForResult(intent!!, REQ_USER_CONSENT)
                }

                override fun onTimeout() {}
            })
        }
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // SEND_PERMISSION limits who may deliver the broadcast. The overload with an export
            // flag is available only from API 33, and exported lets the Play services broadcast
            // reach this receiver.
            registerReceiver(smsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(smsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        if (!PriceFormatter.isHuaweiServicesOnly(this)) {
            // Unregistering a receiver that was never registered throws, so this check must stay
            // identical to the one in onStart.
            unregisterReceiver(smsBroadcastReceiver)
        }

        super.onStop()
    }

    override fun onDestroy() {
        // Pairs with presenter.onStart in onCreate, so the presenter lives for the whole activity
        // rather than between onStart and onStop.
        presenter.onStop()
        super.onDestroy()
    }

    companion object {

        private const val ARG_PHONE_NUMBER = "com.peldelia.siparis.phone_number"
        private const val ARG_ORIGIN = "com.peldelia.siparis.origin"
        private const val LOGIN_EVENT_KEY = "LoginEvent"
        private const val EVENT_TYPE_KEY = "Type"
        private const val PHONE_NUMBER_KEY = "PhoneNumber"
        private const val LOGIN_EVENT_VALUE_LOGIN = "Login"
        private const val LOGIN_EVENT_VALUE_REGISTER = "Register"
        private const val LOGIN_EVENT_VALUE_ANONIM = "Anonim"
        /**
         * Request codes that tell consent results apart in onActivityResult.
         */
        private const val REQ_USER_CONSENT = 123
        private const val REQ_USER_HUAWEI_CONSENT = 124
        private const val RESOLVE_HINT = 2

        fun createIntent(context: Context, phone: String, origin: OtpPresenter.OtpOrigin): Intent {
            return Intent(
                context, OtpActivity::class.java
            ).apply {
                putExtra(ARG_PHONE_NUMBER, phone)
                // The origin is stored as its ordinal, which onCreate converts back with fixed
                // numbers 0 and 1.
                putExtra(ARG_ORIGIN, origin.ordinal)
            }
        }
    }
}

/*
 * Runs the phone-number login screen: the user types into a formatted field, and submitting strips
 * the formatting, tracks an analytics event, checks the number with the presenter and only then
 * asks it to log in. The presenter answers through the AuthView callbacks here: loading state,
 * toast messages, a not-registered dialog offering registration, or opening the OTP screen. The
 * number kept on submit is read again when the OTP screen opens, so that callback expects a submit
 * to have run first.
 */
package com.peldelia.ui.auth.login

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import auth.AuthPresenter
import auth.AuthView
import com.peldelia.R
import com.afollestad.materialdialogs.MaterialDialog
import com.peldelia.core.BaseActivity
import com.peldelia.ui.auth.otp.OtpActivity
import com.peldelia.ui.auth.otp.OtpPresenter
import com.peldelia.ui.auth.register.RegisterActivity
import com.peldelia.ui.main.MainActivity
import app.binding.FormBinding2 as FormBinding
import formatter.CardFieldFormatter

class LoginActivity : BaseActivity<AuthPresenter>(), AuthView {

    private var progressBarDialog: Dialog? = null
    private lateinit var binding: FormBinding
    /**
     * Set only in submitPhoneNumber; openOtpScreen reads it, and a lateinit read before any submit
     * throws.
     */
    private lateinit var number: String

    companion object IntentBuilder {
        fun createIntent(context: Context): Intent {
            return Intent(context, LoginActivity::class.java)
        }
    }

    private fun createProgressDialog() {
        // Built after presenter.onStart, so any earlier showLoading finds a null dialog and its
        // safe calls do nothing.
        progressBarDialog = MainActivity.buildProgressDialog(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FormBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        CardFieldFormatter.attach(binding.inputField)
        binding.messageText.setOnClickListener { openRegister() }
        binding.toolbar.setLeftClickListener { closeScreen() }
        binding.submitButton.setOnClickListener { submitPhoneNumber() }
        presenter.onStart()
        createProgressDialog()
    }

    private fun openRegister() {
        startActivity(Intent(this, RegisterActivity::class.java))
        // finishAffinity also closes the activities below this one in the task, so Back from
        // registration does not return here.
        finishAffinity()
    }

    private fun closeScreen() {
        finish()
    }

    private fun submitPhoneNumber() {
        // For example, "(999) 123 45 67" becomes "9991234567"; only spaces and parentheses are
        // removed.
        number = binding.inputField.text.toString().replace(" ", "").replace("(", "").replace(")", "")
        trackAdjustEvent(buildAdjustEvent("onnigb"))
        if (!presenter.isValidPhoneNumber(number)) {
            showMessage(getString(R.string.invalid_phone_number))
            return
        }
        presenter.login(number)
    }

    override fun createPresenter(): AuthPresenter {
        return AuthPresenter(this)
    }

    override fun showLoading(isLoading: Boolean) {
        val pd = progressBarDialog
        if (isLoading) {
            pd?.show()
        } else {
            pd?.dismiss()
        }
        // Same as !isLoading: the button is disabled while a request runs and enabled again when
        // it ends.
        binding.submitButton.isEnabled = true xor isLoading
        binding.submitButton.text = if (isLoading) "" else getString(R.string.continue_button)
    }


    override fun showMessage(message: String?) {
    message?.let { Toast.makeText(this, it, Toast.LENGTH_LONG).show() }
    }

    override fun showNotRegisteredDialog() {
    MaterialDialog(context)
        .title(R.string.warning_title)
        .message(R.string.user_not_registered)
        .positiveButton(R.string.register) { dialog -> openRegisterFromDialog(dialog)
        }.negativeButton(R.string.cancel)
        .show()
    }

    private fun openRegisterFromDialog(dialog: MaterialDialog) {
        startActivity(Intent(this, RegisterActivity::class.java))
        finishAffinity()
    }

    override fun openOtpScreen() {
        startActivity(OtpActivity.createIntent(this, number, OtpPresenter.OtpOrigin.LOGIN))
        // Pushes false to the presenter's loginRequested stream once the OTP screen has been
        // started.
        presenter.loginRequested().onNext(false)
    }
}

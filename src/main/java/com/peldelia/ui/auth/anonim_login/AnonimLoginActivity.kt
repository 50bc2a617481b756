/*
 * Phone-number screen for anonymous sign-in, driven by AuthPresenter through the AuthView
 * overrides. onCreate marks the user as anonymously logged, attaches the card formatter to the
 * input field and wires the buttons. It then starts the presenter before the progress dialog
 * exists. Submitting strips formatting from the number, saves it, tracks an event and validates
 * it, and only then submits it. The overrides show loading, show messages, show a confirm dialog
 * or open address entry.
 */
package com.peldelia.ui.auth.anonim_login

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import auth.AuthPresenter
import auth.AuthView
import com.peldelia.core.BaseActivity
import com.peldelia.ui.auth.login.LoginActivity
import com.peldelia.ui.main.MainActivity
import com.peldelia.ui.main.address.add.AddAddressActivity
import app.binding.FormScreenBinding
import com.afollestad.materialdialogs.MaterialDialog as AlertDialogBuilder
import formatter.CardFieldFormatter
import res.Strings

class AnonimLoginActivity : BaseActivity<AuthPresenter>(), AuthView {

    private lateinit var binding: FormScreenBinding

    override fun createPresenter(): AuthPresenter {
        return AuthPresenter(this)
    }

    //region Listeners

    private fun initProgressBarDialog() {
        progressBarDialog = MainActivity.buildProgressDialog(getContext())
    }

    private fun navigateToLogin(view: View) {
        startActivity(LoginActivity.createIntent(this))
    }

    private fun closeScreen() {
        finish()
    }

    private fun onContinueClicked(view: View) {
        val inputText = binding.inputField.text.toString()
        // Only spaces and parentheses are removed, so "(555) 123 45 67" becomes "5551234567",
        // while dashes or a leading plus would remain.
        val newText = inputText.replace(" ", "").replace("(", "").replace(")", "")
        val phone = newText
        // The number is saved before validation, so an invalid entry is still stored even though
        // submission stops below.
        presenter.preferences().savePhoneNumber(phone)
        trackAdjustEvent(buildAdjustEvent("ADJUST_EVENT_TOKEN"))
        if (!presenter.isValidPhoneNumber(phone)) {
            showMessage(getString(Strings.invalidPhoneNumber))
            return
        }
        presenter.submitPhoneNumber(phone)
    }

    //endregion

    //region Navigation

    override fun navigateToAddAddress() {
        startActivity(AddAddressActivity.newIntent(this))
        finish()
        // finish() does not end this method, so the flag is still set after the next screen has
        // been started.
        presenter.preferences().isAnonimLoggingSuccess = true
    }

    //region Dialogs

    override fun showConfirmDialog() {
        val alertDialogBuilder = AlertDialogBuilder(getContext())
        alertDialogBuilder.title(Strings.confirmDialogTitle)
        alertDialogBuilder.message(Strings.confirmDialogMessage)
        alertDialogBuilder.positiveButton(Strings.confirmDialogPositive){
            // finishAffinity closes this screen and the ones below it that share its affinity, so
            // pressing back does not return to the anonymous flow.
            startActivity(Intent(this,LoginActivity::class.java))
            finishAffinity()
        }
        alertDialogBuilder.negativeButton(Strings.confirmDialogNegative){
            alertDialogBuilder.dismiss()
        }
        alertDialogBuilder.show()
    }

    //endregion

    //endregion

    //region Helpers

    private var progressBarDialog: Dialog? = null

    override fun showLoading(state: Boolean) {
        // The dialog is created only after presenter.onStart() in onCreate, so a loading call
        // before then finds it null and only the button changes.
        progressBarDialog?.apply {
            if (state) show() else dismiss()
        }
        binding.submitButton.isEnabled = !state
        // The label is emptied while loading and restored to the submit text afterwards, and the
        // button is disabled meanwhile to block repeated submits.
        binding.submitButton.text = (if (state) "" else getString(Strings.submitButtonText))
    }

    override fun showMessage(message: String?) {
        message?.let { Toast.makeText(this, it, Toast.LENGTH_LONG).show() }
    }

    //endregion

    //region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FormScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val decorView: View = window.decorView
        val uiOptions: Int = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Assigning replaces any other system UI flags with only the light status bar flag, which
        // gives dark status icons.
        decorView.systemUiVisibility = uiOptions
        presenter.preferences().isAnonimLogged = true
        CardFieldFormatter.attach(binding.inputField)
        // Only whether a token is present is logged, never its value
        val customerToken = presenter.preferences().customerToken?.token
        Log.d("Customer Token", "test ${if (customerToken != null) "***" else null}")
        val anonimToken = presenter.preferences().anonimCustomerToken?.token
        Log.d("Anonim Token", "test ${if (anonimToken != null) "***" else null}")
        binding.cancelButton.setOnClickListener {
            navigateToLogin(it)
        }
        binding.toolbar.setLeftClickListener {
            closeScreen()
        }
        binding.submitButton.setOnClickListener {
            onContinueClicked(
                it
            )
        }
        // This runs before initProgressBarDialog, which matters for any loading state shown during
        // start.
        presenter.onStart()
        initProgressBarDialog()
    }

    //endregion

    companion object {

        //region Main

        fun createIntent(context: Context) = Intent(context, AnonimLoginActivity::class.java)

        //endregion

    }
}

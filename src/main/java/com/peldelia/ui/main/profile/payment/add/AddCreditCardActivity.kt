/*
 * Collects card details on a form, validates them through CardPaymentPresenter and returns the
 * card to the caller, either at once or after the presenter saves it. onCreate reads the source
 * ordinal set by createIntent and prefills fields from optional extras. It shows the pay button
 * only for ORDER and the save button only for non-guests. Both buttons go through submitCard. Pay
 * returns the CardSpent in the result immediately, while save passes it to the presenter, which
 * reports back through setLoading, showError and onCardSpent. The presenter is started in onCreate
 * and stopped in onDestroy.
 */
package com.peldelia.ui.main.profile.payment.add

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.binding.CreditFormBinding
import app.payment.card.AddCreditCardView
import app.payment.card.CardField
import app.payment.card.CardPaymentPresenter
import app.payment.card.CardSource
import app.res2.LayoutResources
import com.google.gson.Gson
import com.peldelia.core.BaseActivity
import com.peldelia.data.remote.CardSpent
import com.peldelia.ui.main.MainActivity
import com.afollestad.materialdialogs.MaterialDialog
import formatter.CardFieldFormatter

class AddCreditCardActivity : BaseActivity<CardPaymentPresenter>(), AddCreditCardView {
    private lateinit var source: CardSource
    private lateinit var binding: CreditFormBinding
    private var progressBarDialog: android.app.Dialog? = null

    companion object {

        fun createIntent(context: Context, source: CardSource): Intent {
            val intent = Intent(context, AddCreditCardActivity::class.java)
            // Only the ordinal is sent, so the when in onCreate must map each CardSource ordinal
            // back: 0 to ORDER and 1 to SETTINGS.
            intent.putExtra("com.peldelia.siparis.source", source.ordinal)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CreditFormBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        CardFieldFormatter.formatCardNumber(binding.creditEditText)
        CardFieldFormatter.formatExpiry(binding.noteEditText)


        // incoming intent params
        val source = intent.getIntExtra("com.peldelia.siparis.source", 0)
        // A missing extra defaults to 0, so an intent without a source is treated as ORDER, and
        // any other value throws.
        when (source) {
            0 -> this.source = CardSource.ORDER
            1 -> this.source = CardSource.SETTINGS
            else -> throw Exception()
        }

        // These prefill extras are optional, and createIntent sets none of them, so they apply
        // only when a caller adds them itself.
        if (intent.hasExtra("com.peldelia.siparis.name"))
            binding.nameEditText.setText(intent.getStringExtra("com.peldelia.siparis.name"))
        if (intent.hasExtra("com.peldelia.siparis.number"))
            binding.creditEditText.setText(intent.getStringExtra("com.peldelia.siparis.number"))
        if (intent.hasExtra("com.peldelia.siparis.expiry"))
            binding.noteEditText.setText(intent.getStringExtra("com.peldelia.siparis.expiry"))
        if (intent.hasExtra("com.peldelia.siparis.cvv"))
            binding.emailEditText.setText(intent.getStringExtra("com.peldelia.siparis.cvv"))

        // initial view
        binding.toolbar.setLeftClickListener { finishScreen() }
        binding.payButton.visibility = if (this.source == CardSource.ORDER) View.VISIBLE else View.GONE
        // Guests get no save button; a customer who was never a guest has no flag stored.
        binding.cancelButton.visibility = if (presenter.authManager.isAnonimLogged == true) View.GONE else View.VISIBLE
        binding.cancelButton.setOnClickListener { onSaveClicked(it) }
        binding.payButton.setOnClickListener { onSubmitClicked(it) }
        presenter.onStart()
        // If setLoading runs before this line, progressBarDialog is still null and the safe calls
        // in setLoading skip the dialog.
        createProgressDialog()
    }

    private fun onSaveClicked(view: View) {
        submitCard(true)
    }

    private fun onSubmitClicked(view: View) {
        submitCard(false)
    }

    private fun submitCard(save: Boolean) {
        val ownerName = binding.nameEditText.text?.toString()
        // Spaces and underscores are stripped from the number. The expiry also loses its slash, so
        // a value like 12/34 becomes 1234.
        val number = binding.creditEditText.text?.toString()?.replace(" ", "")?.replace("_", "")
        val expiry = binding.noteEditText.text?.toString()?.replace(" ", "")?.replace("_", "")?.replace("/", "")
        val cvv = binding.emailEditText.text?.toString()

        // The !! below assume validateCard accepts only non-null values.
        if (presenter.validateCard(ownerName, number, expiry, cvv)) {
            val cardSpent = presenter.buildCardSpent(
                    ownerName!!, number!!, expiry!!, cvv!!, save)

            // Pay returns the card without involving the presenter, while save waits for
            // onCardSpent. Both results carry the card as JSON and the ComeFromAddCard flag.
            if (!save) {
                val intent = Intent()
                intent.putExtra("com.peldelia.siparis.cardSpent", Gson().toJson(cardSpent))
                intent.putExtra("ComeFromAddCard", true)
                setResult(Activity.RESULT_OK, intent)

                finish()
            }
            else
                presenter.submitCardSpent(cardSpent)
        }
    }

    // AddCreditCardView

    override fun setLoading(status: Boolean) {
        if(status)
            progressBarDialog?.show()
        else
            progressBarDialog?.dismiss()
        // While loading, the save button is blanked and disabled so it cannot be pressed again.
        // Its label is restored from LayoutResources when loading ends.
        val text = if (status) "" else resources.getString(LayoutResources.saveCardButton)

        binding.cancelButton.text = text
        binding.cancelButton.isEnabled = !status
    }

    override fun showError(field: CardField, message: String?) {
        when (field) {
            CardField.NAME -> binding.nameEditText.markInvalid()
            // For NUMBER, EXPIRY and NONE no field is marked, and only the dialog reports the
            // error, if a message is given.
            CardField.NUMBER -> {}
            CardField.EXPIRY -> {}
            CardField.CVV -> binding.emailEditText.markInvalid()
            CardField.NONE -> {}
        }

        // Name and CVV fields are marked; the dialog appears only when there is a message.
        if (message != null) {
            val builder = MaterialDialog(context)
            builder.title(LayoutResources.inputErrorTitle)
            builder.message(null, message)
            builder.positiveButton(LayoutResources.okButton)
            builder.show()
        }
    }

    /**
     * This builds the same result as the pay path in submitCard, so the caller handles saved and
     * unsaved cards alike.
     */
    override fun onCardSpent(cardSpent: CardSpent) {
        val intent = Intent()
        intent.putExtra("com.peldelia.siparis.cardSpent", Gson().toJson(cardSpent))
        intent.putExtra("ComeFromAddCard", true)
        setResult(Activity.RESULT_OK, intent)

        finish()
    }

    override fun createPresenter(): CardPaymentPresenter {
        return CardPaymentPresenter(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with presenter.onStart in onCreate.
        presenter.onStop()
    }

    private fun finishScreen() {
        finish()
    }

    private fun createProgressDialog(){
        // The dialog is built once here, and setLoading only shows or dismisses it.
        progressBarDialog = MainActivity.buildProgressDialog(context)
    }
}

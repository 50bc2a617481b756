/*
 * Displays a legal text as HTML in a scrolling form and reports the user's choice to the caller
 * through the activity result. The companion builds launch intents that carry the text as Gson
 * JSON under one of three keys, plus flags. onCreate picks the source from whichever key is
 * present, decodes it, and fills the toolbar title and the HTML body. The accept button, the
 * toolbar arrow and system back each end in setResult followed by finish, and the ETK flag decides
 * what back reports.
 */
package com.peldelia.ui.main.profile.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import app.binding.ScrollFormBinding2
import com.google.gson.Gson
import com.peldelia.data.remote.Agreement
import com.peldelia.data.remote.Etk
import com.peldelia.data.remote.Kvkk

class AgreementActivity: AppCompatActivity() {

    /**
     * Extra keys shared by the intent builders and onCreate; the numeric ARG_SOURCE values only
     * tag the source field and are never put into an intent.
     */
    companion object AgreementLauncher {
        // region Constants
        private const val ARG_AGREEMENT = "com.peldelia.siparis.agreement"
        private const val ARG_KVKK = "com.peldelia.siparis.kvkk"
        private const val ARG_ETK = "com.peldelia.siparis.etk"
        private const val ARG_SOURCE_AGREEMENT = 1
        private const val ARG_SOURCE_KVKK = 2
        private const val ARG_SOURCE_ETK = 3
         private const val ARG_SHOULD_ETK = "com.peldelia.siparis.isEtk"
        private const val ARG_SHOULD_ETK_STATUS_ID = "com.peldelia.siparis.etk_id"
        /**
         * Key of the Int carried by every intent this activity returns with RESULT_OK.
         */
        private const val ARG_CUSTOMER_ETK_STATUS_ID = "arg_customer_etk_status_id"
        private const val ARG_SHOULD_ACCEPT = "com.peldelia.siparis.shouldAccept"
        // endregion

        fun createAgreementIntent(context: Context, agreement: Agreement, accept: Boolean): Intent {
            val intent = Intent(context, AgreementActivity::class.java)
            intent.putExtra(ARG_AGREEMENT, Gson().toJson(agreement))
            intent.putExtra(ARG_SHOULD_ACCEPT, accept)
            return intent
        }

        /**
         * The text goes under ARG_ETK and is decoded in onCreate; isEtk turns on the RESULT_OK
         * back path, and etkId is the status echoed on that path.
         */
        fun createEtkIntent(context: Context, etk: Agreement, accept: Boolean, isEtk:Boolean,etkId:Int): Intent {
            val intent = Intent(context, AgreementActivity::class.java)
            intent.putExtra(ARG_ETK, Gson().toJson(etk))
            intent.putExtra(ARG_SHOULD_ACCEPT, accept)
            intent.putExtra(ARG_SHOULD_ETK, isEtk)
            intent.putExtra(ARG_SHOULD_ETK_STATUS_ID, etkId)
            return intent
        }

    }

     private var isEtk: Boolean = false
    private var title: String = ""
    private var description: String = ""
    private lateinit var binding: ScrollFormBinding2
    private var read: Boolean = false
    /**
     * Null until onCreate tags it; when several text keys are present the last check wins, so ETK
     * beats KVKK, which beats agreement.
     */
    private var source: Int? = null




    private fun onAcceptClicked(view: View) {
        // Accepting returns status 1 regardless of the read flag.
        setResult(Activity.RESULT_OK, Intent().putExtra(ARG_CUSTOMER_ETK_STATUS_ID, 1))
        finish()
    }


    // Marks the text as read once the scroll container reaches its bottom
    private fun updateReadState() {
        val viewHeight: Int = binding.scrollContainer.height
        val contentHeight = binding.scrollContainer.getChildAt(0).height
        // Exact match against the maximum scroll offset: 2000 px of content in an 800 px container
        // counts as read only when scrollY is exactly 1200.
        if (contentHeight - viewHeight == binding.scrollContainer.scrollY) {
            read = true
        }
    }

    private fun handleBackPressed() {
            // In the ETK flow, leaving by back still reports RESULT_OK with the ETK status it was
            // given; every other source reports RESULT_CANCELED.
            if (isEtk) {
                // Without a status extra, the echoed status falls back to 0.
                setResult(Activity.RESULT_OK, Intent().putExtra(ARG_CUSTOMER_ETK_STATUS_ID, intent.getIntExtra(ARG_SHOULD_ETK_STATUS_ID, 0)))
                finish()
            }else{
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
    }

    private fun onBackClicked() {
        // Routed through the dispatcher so that the toolbar arrow runs the same handleBackPressed
        // callback as system back.
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScrollFormBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        val decor: View = window.decorView
        decor.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        // Check arguments
        if (!intent.hasExtra(ARG_AGREEMENT) && !intent.hasExtra(ARG_KVKK) && !intent.hasExtra(ARG_ETK)) {
            // Fails fast when the intent has none of the three text keys.
            throw Exception("parameters not found")
        }
        // Fill source
        if (intent.hasExtra(AgreementLauncher.ARG_AGREEMENT)) {
            source = ARG_SOURCE_AGREEMENT
        }
        if (intent.hasExtra(AgreementLauncher.ARG_KVKK)) {
            source = ARG_SOURCE_KVKK
        }

        if (intent.hasExtra(AgreementLauncher.ARG_ETK)) {
            source = ARG_SOURCE_ETK
        }
        when (source) {
            ARG_SOURCE_AGREEMENT -> {
                val intentAgreement = Gson().fromJson(intent.getStringExtra(AgreementLauncher.ARG_AGREEMENT), Agreement::class.java)
                // The !! turns a missing title in the decoded JSON into a NullPointerException
                // during creation.
                title = intentAgreement.title!!
                description = intentAgreement.longDescription!!
            }
            ARG_SOURCE_KVKK -> {
                val kvkk = Gson().fromJson(intent.getStringExtra(AgreementLauncher.ARG_KVKK), Kvkk::class.java)
                title = kvkk.title!!
                description = kvkk.longDescription
            }
            ARG_SOURCE_ETK -> {
                val etk = Gson().fromJson(intent.getStringExtra(AgreementLauncher.ARG_ETK), Etk::class.java)
                title = etk.title!!
                description = etk.longDescription
            }
        }

        // Read extras
        val shouldAccept = intent.getBooleanExtra(AgreementLauncher.ARG_SHOULD_ACCEPT, false)
        // Only createEtkIntent writes this flag; intents from createAgreementIntent leave it
        // false.
        isEtk=intent.getBooleanExtra(AgreementLauncher.ARG_SHOULD_ETK, false)


        // Configure views
        binding.toolbar.setTitle(title)
        binding.titleText.movementMethod = LinkMovementMethod.getInstance()
        // The two-argument Html.fromHtml exists from API 24, but this branch uses it only above N,
        // so N itself takes the single-argument form.
        binding.titleText.text = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            Html.fromHtml(
                description,
                Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            Html.fromHtml(description)
        }
        // Without the accept flag, the back paths are the only way out.
        binding.actionButton.visibility = if (shouldAccept) View.VISIBLE else View.GONE
        binding.toolbar.setLeftClickListener { onBackClicked() }
        binding.actionButton.setOnClickListener { view -> onAcceptClicked(view) }
        binding.scrollContainer.viewTreeObserver.addOnScrollChangedListener { updateReadState() }
        // Registered with this activity as lifecycle owner, so it replaces the default finish on
        // system back.
        onBackPressedDispatcher.addCallback(this) { handleBackPressed() }
    }
}

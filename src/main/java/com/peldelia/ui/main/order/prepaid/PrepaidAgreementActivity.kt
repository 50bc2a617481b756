package com.peldelia.ui.main.order.prepaid

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import com.peldelia.data.remote.PrepaidAgreement
import app.binding.WebPageBinding

class PrepaidAgreementActivity: AppCompatActivity() {
    companion object {
        private const val ARG_PREPAID_AGREEMENT = "ARG_PREPAID_AGREEMENT"

        fun createIntent(context: Context, agreement: PrepaidAgreement): Intent {

            val intent = Intent(context, PrepaidAgreementActivity::class.java)
            intent.putExtra(ARG_PREPAID_AGREEMENT, agreement)
            return intent
        }
    }

    private lateinit var binding: WebPageBinding
    private var read = false

    private fun onAcceptClick(view: View) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    // Enables the accept button once the content has been scrolled to the end
    private fun checkScrolledToEnd() {
        // Example: content 2400 px in an 800 px view reaches the end at scrollY 1600. Content that
        // fits inside the view counts as read.
        val scrollViewHeight: Int = binding.scrollView.height
        val scrollContentHeight: Int = binding.scrollView.getChildAt(0).height
        val scrollEndY = scrollContentHeight - scrollViewHeight
        if (scrollEndY <= binding.scrollView.scrollY) {
            // The button is never disabled again after this.
            read = true
            binding.button.isEnabled = true
        }
    }
    private fun onBackCancelled(callback: OnBackPressedCallback) {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
    private fun onNavigateBackCancelled() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = WebPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Dark status bar icons on a light background
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // The cast throws if the extra is missing or is not a PrepaidAgreement.
        val agreement = intent.getSerializableExtra(ARG_PREPAID_AGREEMENT) as PrepaidAgreement
        binding.webView.settings.javaScriptEnabled = true
        // The title is prepended to the body as one HTML string.
        binding.webView.loadDataWithBaseURL(null,
                                            agreement.title + agreement.longDescription,
                                            "text/html", "utf-8", null)
        // Toolbar back and system back both report RESULT_CANCELED; only the accept button reports
        // RESULT_OK.
        binding.toolbar.setLeftClickListener(::onNavigateBackCancelled)
        binding.button.setOnClickListener(::onAcceptClick)
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener(::checkScrolledToEnd)
        // A layout counts only once the page has content, so an agreement still loading is not taken as read.
        binding.scrollView.viewTreeObserver.addOnGlobalLayoutListener { if (binding.webView.contentHeight > 0) checkScrolledToEnd() }
        // Passing this as lifecycle owner removes the callback when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this) {
            onBackCancelled(this)
        }
    }
}

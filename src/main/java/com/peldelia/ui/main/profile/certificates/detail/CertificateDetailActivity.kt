/*
 * Shows one certificate, passed as JSON in the launching intent, by loading its path in a WebView.
 * createIntent serializes the certificate with Gson under ARG_CERTIFICATE; onCreate requires that
 * extra, deserializes it, puts the name in the toolbar title and loads the path. Tapping the
 * toolbar closes the screen.
 */
package com.peldelia.ui.main.profile.certificates.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import app.binding.WebPageBinding2 as CertificateDetailBinding
import com.google.gson.Gson
import com.peldelia.data.remote.Certificate

class CertificateDetailActivity : AppCompatActivity() {

    private lateinit var certificate: Certificate

    private lateinit var binding: CertificateDetailBinding

    /**
     * Setting any WebViewClient keeps link navigation inside this WebView rather than passing URLs
     * to other apps.
     */
    class PageFinishedClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            // Nothing to do once the page has loaded.
        }
    }

    private fun closeOnClick(activity: CertificateDetailActivity, view: View) {
        activity.finish()
    }

    /**
     * A null or empty path returns before any settings change, leaving the WebView blank. Only
     * spaces are escaped: "a b.pdf" becomes "a%20b.pdf", other characters pass unchanged.
     */
    private fun loadCertificateUrl(path: String?) {
        if (path.isNullOrEmpty()) {
            return
        }
        val formattedPath: String = path.replace(" ", "%20")
        binding.webView.settings.apply {
            javaScriptEnabled = true
            builtInZoomControls = true
            loadWithOverviewMode = true
            useWideViewPort = true
        }
        // 100 sets the starting zoom to 100 percent.
        binding.webView.setInitialScale(100)
        binding.webView.loadUrl(formattedPath)
        binding.webView.webViewClient = PageFinishedClient()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CertificateDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The listener covers the whole toolbar view, so a tap anywhere on it finishes the
        // activity.
        binding.toolbar.setOnClickListener { view -> this.closeOnClick(this, view) }

        val decorView = window.decorView
        val uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        decorView.systemUiVisibility = uiOptions

        // A missing extra throws here and the activity fails to start.
        if (!intent.hasExtra(ARG_CERTIFICATE)) {
            throw Exception("argument not found: $ARG_CERTIFICATE")
        } else {
            certificate = Gson().fromJson(
                intent.getStringExtra(
                    ARG_CERTIFICATE
                ), Certificate::class.java
            )
            binding.toolbar.setTitle(certificate.name)
            loadCertificateUrl(certificate.path)
        }
    }

    companion object CertificateDetailLauncher {
        /**
         * Key shared by createIntent and onCreate; both sides must use it for the certificate to
         * arrive.
         */
        private const val ARG_CERTIFICATE = "com.peldelia.siparis.certificate"
        fun createIntent(context: Context, certificate: Certificate): Intent {
            val intent = Intent(context, CertificateDetailActivity::class.java)
            intent.putExtra(ARG_CERTIFICATE, Gson().toJson(certificate))
            return intent
        }
    }

}

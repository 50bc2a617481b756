/*
 * Lists certificates supplied by a presenter and opens a chosen one either in an in-app detail
 * screen or in whatever external app handles its path. onCreate inflates the binding, sets a light
 * status bar, wires the toolbar, starts the presenter and then creates the progress dialog;
 * onDestroy stops the presenter. The presenter calls showCertificates, showLoading and showError.
 * certificateList is the adapter's backing list and is refilled from each delivered list.
 */
package com.peldelia.ui.main.profile.certificates

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ListBinding as CertificatesBinding
import app.res2.LayoutResources
import com.peldelia.core.BaseActivity
import com.peldelia.data.remote.Certificate
import com.peldelia.ui.main.MainActivity
import com.peldelia.ui.main.profile.certificates.detail.CertificateDetailActivity
import certificatelist.CertificatesAdapter
import certificatelist.CertificatesPresenter
import certificatelist.CertificatesView
import com.afollestad.materialdialogs.MaterialDialog as AlertDialogBuilder
import com.peldelia.utils.startActivityIfHandled

class CertificatesActivity : BaseActivity<CertificatesPresenter>(), CertificatesView {

    private var progressBarDialog: Dialog? = null
    /**
     * Same object for the activity's lifetime; showCertificates copies items into it instead of
     * reassigning it.
     */
    private var certificateList = arrayListOf<Certificate>()

    private lateinit var binding: CertificatesBinding

    private fun createProgressDialog() {
        progressBarDialog = MainActivity.buildProgressDialog(context)
    }

    private fun finishActivity(activity: CertificatesActivity) {
        activity.finish()
    }

    /**
     * Each call replaces the list contents and attaches a new layout manager and adapter. The
     * click callback receives the delivered aggregate list as well as the tapped position.
     */
    override fun showCertificates(aggregate: ArrayList<Certificate>) {
        certificateList.clear()
        certificateList.addAll(aggregate)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = CertificatesAdapter(certificateList) { pos ->
            this.openCertificate(
                aggregate,
                this,
                pos
            )
        }
    }

    /**
     * Picks the target by the pdf field: an empty pdf opens CertificateDetailActivity with the
     * whole certificate; any other value builds an ACTION_VIEW intent from the path parsed as a
     * Uri. Both lists hold the same items right after showCertificates copies them, so pos indexes
     * the same certificate in each.
     */
    private fun openCertificate(aggregate: ArrayList<Certificate>, view: CertificatesActivity, pos: Int) {
        if(aggregate[pos].pdf.isEmpty()) {
            view.startActivity(CertificateDetailActivity.createIntent(view.context, aggregate[pos]))
        } else {
            // The helper is given the intent so it starts only when some app can handle it.
            view.startActivityIfHandled(Intent(Intent.ACTION_VIEW, Uri.parse(certificateList[pos].path)))
        }
    }

    fun setupToolbar() {
        binding.toolbar.setLeftClickListener { finishActivity(this) }
    }

    override fun createPresenter(): CertificatesPresenter {
        return CertificatesPresenter(this)
    }

    override fun showError(message: String) {
        AlertDialogBuilder(context).apply {
            title(LayoutResources.alertTitle)
            message(text = message)
            positiveButton(LayoutResources.positiveButtonText)
            show()
        }
    }

    /**
     * Before createProgressDialog runs the dialog is null, and these calls do nothing.
     */
    override fun showLoading(loading: Boolean) {
        if (loading) {
            progressBarDialog?.show()
        } else {
            progressBarDialog?.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CertificatesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val decorView = window.decorView
        val uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        decorView.systemUiVisibility = uiOptions

        setupToolbar()

        // Runs before the dialog exists, so loading reported during this call shows no dialog.
        presenter.onStart()

        createProgressDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with presenter.onStart in onCreate; it runs after the activity's own teardown.
        presenter.onStop()
    }

    companion object CertificatesLauncher {
        fun createIntent(context: Context): Intent {
            return Intent(context, CertificatesActivity::class.java)
        }
    }

}

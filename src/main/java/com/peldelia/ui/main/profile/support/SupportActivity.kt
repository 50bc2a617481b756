/*
 * Serves as the support menu of the profile area: each card or row opens another screen, an
 * external page or an agreement, or asks the presenter to request contact. onCreate inflates the
 * layout, calls presenter.onStart, wires the toolbar and click listeners, reads an optional
 * customer profile passed as JSON, and builds the progress dialog last. The presenter supplies the
 * agreements, the customer data and the content, and calls back through showLoading, showError and
 * showContent. The Etk agreement screen returns a status through onActivityResult, which writes it
 * into the presenter's customer and sends an updated Customer back to the presenter.
 */
package com.peldelia.ui.main.profile.support

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import com.google.gson.Gson
import com.peldelia.core.BaseActivity
import com.peldelia.data.remote.Content
import com.peldelia.data.remote.Customer
import com.peldelia.data.remote.CustomerProfile
import com.peldelia.ui.main.MainActivity
import com.peldelia.ui.main.profile.common.AgreementActivity
import com.peldelia.ui.main.profile.common.HtmlViewerActivity
import com.peldelia.ui.main.profile.support.about.AboutActivity
import com.peldelia.ui.main.profile.support.faq.FaqActivity
import app.binding.CardLayoutBinding
import app.res2.LayoutResources
import support.SupportPresenter
import support.SupportView
import com.afollestad.materialdialogs.MaterialDialog as AlertDialogBuilder
import com.peldelia.utils.startActivityIfHandled

class SupportActivity : BaseActivity<SupportPresenter>(), SupportView {

    private var progressBarDialog: Dialog? = null
    private lateinit var binding: CardLayoutBinding
    private var customerProfile : CustomerProfile? = null

    companion object {
        fun createIntent(context: Context) : Intent {
            return Intent(context, SupportActivity::class.java)
        }

        /**
         * Serialises the profile to JSON under arg_customer. onCreate reads it back with Gson into
         * customerProfile, which openAbout forwards.
         */
        fun createIntent(context: Context,customer : CustomerProfile) : Intent {
            val intent = Intent(context,SupportActivity::class.java)
            intent.putExtra("arg_customer", Gson().toJson(customer))
            return intent
        }
    }

    /**
     * Last status returned by the Etk agreement screen; only onActivityResult sets it.
     */
    private var etkStatusId = 0

    private fun initProgressDialog() {
        progressBarDialog = MainActivity.buildProgressDialog(context)
    }

    private fun finishActivity(activity: SupportActivity) {
        activity.finish()
    }

    /**
     * Each of the three URL openers resolves a string resource to an ACTION_VIEW intent and starts
     * it through startActivityIfHandled.
     */
    private fun openFirstUrl(activity: SupportActivity, view: View) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(activity.resources.getString(LayoutResources.contracts_url))
        activity.startActivityIfHandled(intent)
    }

    private fun openSecondUrl(activity: SupportActivity, view: View) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(activity.resources.getString(LayoutResources.general_conditions_url))
        activity.startActivityIfHandled(intent)
    }

    private fun openThirdUrl(activity: SupportActivity, view: View) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(activity.resources.getString(LayoutResources.complaint_page_url))
        activity.startActivityIfHandled(intent)
    }

    /**
     * Opens nothing when the presenter has no Etk agreement. Otherwise the last argument is 1 for
     * any non-zero current etkStatusId and 0 for zero, so a status of 2 also gives 1.
     */
    private fun openEtkAgreement(activity: SupportActivity, view: View) {
        val agreement = activity.presenter.getEtkAgreement()
        if(agreement != null) {
            val customer = activity.presenter.customerLiveData.value!!
            // Result is handled in onActivityResult with request code 12
            activity.startActivityForResult(
                AgreementActivity.createEtkIntent(
                    activity,
                    agreement,
                    false,
                    true,
                    if (customer.etkStatusId != 0) 1 else 0
                ),12
            )
        }
    }

    private fun openFaq(activity: SupportActivity, view: View) {
        activity.startActivity(FaqActivity.createIntent(activity))
    }

    private fun requestContact(activity: SupportActivity, view: View) {
        activity.presenter.requestContact()
    }

    /**
     * Forwards the profile received in the intent when there is one; otherwise About opens without
     * it.
     */
    private fun openAbout(activity: SupportActivity, view: View) {
        if(customerProfile != null) {
            activity.startActivity(AboutActivity.createIntentWithCustomer(activity,customerProfile!!))
        }else {
            activity.startActivity(AboutActivity.createIntent(activity))
        }

    }

    /**
     * Like openPrivacyAgreement, this opens nothing when the presenter returns no agreement.
     */
    private fun openTermsAgreement(activity: SupportActivity, view: View) {
        activity.presenter.getTermsAgreement()?.let { agreement ->
            activity.startActivity(
                AgreementActivity.createAgreementIntent(
                    activity,
                    agreement,
                    false
                )
            )
        }
    }

    private fun openPrivacyAgreement(activity: SupportActivity, view: View) {
        activity.presenter.getPrivacyAgreement()?.let { agreement ->
            activity.startActivity(
                AgreementActivity.createAgreementIntent(
                    activity,
                    agreement,
                    false
                )
            )
        }
    }

    fun setupToolbar() {
        binding.toolbar.setLeftClickListener {
            finishActivity(this)
        }
    }

    override fun createPresenter(): SupportPresenter {
        return SupportPresenter(this)
    }

    /**
     * Binds the six cards to their actions. The three URL rows are bound separately in onCreate.
     */
    fun setupClickListeners() {
        binding.headerCard.setOnClickListener { openAbout(this, it) }
        binding.tailCard.setOnClickListener { openTermsAgreement(this, it) }
        binding.promoCard.setOnClickListener {openPrivacyAgreement(this,it)}
        binding.actionCard.setOnClickListener { openEtkAgreement(this,it) }
        binding.footerCard.setOnClickListener { openFaq(this,it) }
        binding.bodyCard.setOnClickListener { requestContact(this,it) }
    }

    override fun showError(message: String) {
        val alertDialog = AlertDialogBuilder(context)
        alertDialog.title(LayoutResources.something_went_wrong)
        alertDialog.message(text = message)
        alertDialog.positiveButton(LayoutResources.ok)
        alertDialog.show()
    }

    /**
     * Only the dialog is toggled; the cards stay visible and clickable during loading.
     */
    override fun showLoading(isLoading: Boolean) {
        if(isLoading) {
            progressBarDialog?.show()
        }else {
            progressBarDialog?.dismiss()
        }
    }

    /**
     * Opens the presenter's content in the HTML viewer, titled with the header_more string.
     */
    override fun showContent(content: Content) {
        startActivity(HtmlViewerActivity.createContentIntent(this,getString(LayoutResources.header_more),content))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 12 is handled. A missing status extra reads as
        // 0.
        if(resultCode == RESULT_OK && requestCode == 12) {
            Log.d("RESULT_ETK",data?.getIntExtra("arg_customer_etk_status_id",0).toString())
            presenter.customerLiveData.value!!.etkStatusId = data!!.getIntExtra("arg_customer_etk_status_id",0)
            etkStatusId = data.getIntExtra("arg_customer_etk_status_id",0)
            // Rebuilds the customer from the presenter's copy with the new status. isKVKKApproved
            // fills two slots, and the last two flags are true only for status 1, so a status of 0
            // or 2 gives false for both.
            val customer = Customer(
                presenter.customer.firstName,
                presenter.customer.lastName,
                presenter.customer.mobilePhone,
                presenter.customer.email,
                null,
                true,
                true,
                presenter.customer.isKVKKApproved,
                presenter.customer.kvkkStatusId,
                etkStatusId,
                presenter.customer.isKVKKApproved,
                etkStatusId == 1,
                etkStatusId == 1
            )
            // The presenter receives the rebuilt customer, whose values come from the presenter's
            // own data plus the returned status.
            presenter.updateCustomer(customer)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CardLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        presenter.onStart()
        setupToolbar()
        setupClickListeners()
        // The extra is present only when the screen was started through the two-argument
        // createIntent.
        if(intent.hasExtra("arg_customer")) {
            customerProfile = Gson().fromJson(intent.getStringExtra("arg_customer"),CustomerProfile::class.java)
        }
        binding.contentLayout.setOnClickListener {
            openFirstUrl(this, it)
        }
        binding.summaryLayout.setOnClickListener {
            openSecondUrl(this, it)
        }
        binding.loadingLayout.setOnClickListener {
            openThirdUrl(this, it)
        }
        // Built last, so a showLoading call made during presenter.onStart finds no dialog yet and
        // shows nothing.
        initProgressDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onStop()
    }
}

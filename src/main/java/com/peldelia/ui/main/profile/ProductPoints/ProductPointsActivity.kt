/*
 * Shows a list of basket campaigns that a presenter fetches, with this activity acting as the
 * presenter's view. onCreate inflates the binding, asks for a light status bar, wires the
 * toolbar's left button to close the screen, starts the presenter, builds the progress dialog and
 * only then requests the campaigns. The presenter answers through setLoading, showError and
 * showCampaigns. The products list is the state shared with the adapter: each non-empty result
 * replaces its contents, while an empty result only swaps which views are visible.
 */
package com.peldelia.ui.main.profile.ProductPoints

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ListScreenBinding2 as ProductPointsBinding
import app.res2.LayoutResources
import basket2.CampaignAdapter as ProductPointsAdapter
import basket2.CampaignPresenter as ProductPointsPresenter
import basket2.RewardHistoryView as ProductPointsView
import com.peldelia.core.BaseActivity
import com.peldelia.data.remote.BasketCampaignList
import com.peldelia.ui.main.MainActivity
import com.afollestad.materialdialogs.MaterialDialog as AlertDialogBuilder

class ProductPointsActivity : BaseActivity<ProductPointsPresenter>(), ProductPointsView {

    /**
     * Null until createProgressDialog runs, which is why show and dismiss go through safe calls.
     */
    private var progressBarDialog: Dialog? = null

    private lateinit var binding: ProductPointsBinding

    /**
     * Backing list handed to the adapter; it is cleared and refilled rather than replaced, so it
     * keeps the same object.
     */
    private var products = arrayListOf<BasketCampaignList.BasketCampaign>()

    private fun createProgressDialog() {
        progressBarDialog = MainActivity.buildProgressDialog(context)
    }

    private fun finishActivity(activity: ProductPointsActivity) {
        activity.finish()
    }

    private fun ignoreProduct(position: Int) {
        // Item clicks need no handling on this screen.
    }

    fun setupToolbar() {
        binding.toolbar.setLeftClickListener { finishActivity(this) }
    }

    override fun createPresenter(): ProductPointsPresenter {
        return ProductPointsPresenter(this)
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
     * List visibility follows the loading flag alone, so ending a load makes the list visible
     * again whatever showCampaigns set before.
     */
    override fun setLoading(loading: Boolean) {
        if (loading) {
            progressBarDialog?.show()
        } else {
            progressBarDialog?.dismiss()
        }
        binding.list.visibility = if (loading) View.GONE else View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ProductPointsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val decorView = window.decorView
        // Assigning the flag replaces any other system UI flags on the decor view; it asks for
        // dark status-bar icons.
        val uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        decorView.systemUiVisibility = uiOptions

        setupToolbar()

        // The presenter starts before the progress dialog exists, so a setLoading call in between
        // only toggles list visibility; the dialog reference is still null.
        presenter.onStart()

        createProgressDialog()

        // The request goes out only after the dialog exists, so a loading state reported from here
        // can show it.
        presenter.loadBasketCampaigns()
    }

    /**
     * An empty requiredCampaigns shows titleText, hides the list and leaves products and the
     * adapter untouched. Otherwise each call attaches a new layout manager and a new adapter.
     */
    override fun showCampaigns(agg: BasketCampaignList) {
        if (agg.requiredCampaigns.isEmpty()) {
            binding.titleText.visibility = View.VISIBLE
            binding.list.visibility = View.GONE
        } else {
            products.clear()
            products.addAll(agg.requiredCampaigns)
            binding.list.layoutManager = LinearLayoutManager(context)
            // Clicks pass their position to ignoreProduct, which does nothing.
            binding.list.adapter = ProductPointsAdapter(products) { pos -> ignoreProduct(pos) }
        }
    }

    companion object ProductPointsLauncher {
        /**
         * Builds an explicit intent with no extras; the caller starts it.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, ProductPointsActivity::class.java)
        }
    }

}

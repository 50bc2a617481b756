/*
 * Shows a customer's points history as a vertical list, or an empty-state text when there is
 * nothing to show. The activity is the view for a presenter it creates. onCreate inflates the
 * layout, wires the toolbar's back action, calls presenter.onStart, builds the progress dialog and
 * then asks the presenter to load the history. The presenter answers through showLoading,
 * showPoints and showError, and onDestroy calls presenter.onStop. Loaded entries are copied into
 * the points list, which is the list the adapter displays.
 */
package com.peldelia.ui.main.profile.pointsHistory

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ProgressListBinding
import app.pointshistory.PointsHistoryAdapter
import app.pointshistory.PointsHistoryPresenter
import app.pointshistory.PointsHistoryView
import app.res2.LayoutResources
import com.peldelia.core.BaseActivity
import com.peldelia.data.remote.CustomerPointsHistoryResponse
import com.peldelia.ui.main.MainActivity
import com.afollestad.materialdialogs.MaterialDialog as AlertDialogBuilder

class PointsHistoryActivity: BaseActivity<PointsHistoryPresenter>(),PointsHistoryView {

    private lateinit var binding: ProgressListBinding
    private var progressBarDialog: Dialog? = null
    /**
     * The list handed to the adapter; showPoints clears and refills it, so each non-empty load
     * replaces earlier entries instead of appending to them.
     */
    private var points = ArrayList<CustomerPointsHistoryResponse>()

    companion object {
        // Carries no extras, since the screen loads its own data once started.
        fun createIntent(context: Context) : Intent {
            return Intent(context, PointsHistoryActivity::class.java)
        }
    }

    // Points entries have no click action
    private fun doNothing(position: Int) {
    }

    private fun initProgressDialog() {
        progressBarDialog = MainActivity.buildProgressDialog(context)
    }

    private fun finishActivity(activity : PointsHistoryActivity) {
        activity.finish()
    }

    fun setupToolbar() {
        binding.toolbar.setLeftClickListener {
            finishActivity(this)
        }
    }

    override fun createPresenter(): PointsHistoryPresenter {
        return PointsHistoryPresenter(this)
    }

    /**
     * An empty result only swaps visibility, so an adapter set by an earlier call keeps its old
     * data behind the hidden list. A non-empty result gets a fresh layout manager and adapter on
     * every call.
     */
    override fun showPoints(items: List<CustomerPointsHistoryResponse>) {
        if(items.isEmpty()) {
            binding.titleView.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        }else {
            points.clear()
            points.addAll(items)
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            val adapter = PointsHistoryAdapter(points) {
                doNothing(it)
            }
            binding.recyclerView.adapter = adapter
        }
    }

    override fun showError(message: String) {
        val alertDialog = AlertDialogBuilder(context)
        alertDialog.title(LayoutResources.something_went_wrong)
        alertDialog.message(text = message)
        alertDialog.positiveButton(LayoutResources.ok)
        alertDialog.show()
    }

    /**
     * The null-safe calls mean a call made before initProgressDialog only toggles the list. Ending
     * a load always makes the list visible, so whether an empty result leaves the list hidden
     * depends on showLoading(false) arriving before showPoints.
     */
    override fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            progressBarDialog?.show()
        } else {
            progressBarDialog?.dismiss()
        }
        binding.recyclerView.visibility = if (isLoading) View.GONE else View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProgressListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        setupToolbar()
        presenter.onStart()
        // The dialog is built before loadPointsHistory, so a loading state reported by that call
        // can show it.
        initProgressDialog()
        presenter.loadPointsHistory()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onStop()
    }
}

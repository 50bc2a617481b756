/*
 * Shows a customer's reward history as a list and opens the detail screen for a tapped entry. The
 * activity is the view for a presenter it creates. onCreate inflates the layout, wires the
 * toolbar's back action, calls presenter.onStart and then builds the progress dialog, and
 * onDestroy calls presenter.onStop. Results arrive through setLoading, showHistory and showError.
 * showHistory copies the entries into the rewards list, and openRewardDetail indexes that list
 * with the position the adapter reports.
 */
package com.peldelia.ui.main.profile.rewardHistory

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ListScreenBinding3
import app.res2.LayoutResources
import com.peldelia.core.BaseActivity
import com.peldelia.data.remote.RewardHistory
import com.peldelia.ui.main.MainActivity
import com.peldelia.ui.main.reward.rewardDetail.RewardDetailActivity
import com.afollestad.materialdialogs.MaterialDialog as AlertDialogBuilder
import rewards.ui.RewardHistoryAdapter
import rewards.ui.RewardHistoryPresenter
import rewards.ui.RewardHistoryView

class RewardHistoryActivity: BaseActivity<RewardHistoryPresenter>(),RewardHistoryView {

    private lateinit var binding: ListScreenBinding3
    private var progressBarDialog: Dialog? = null
    /**
     * Holds the last non-empty history so a tapped position can be mapped to a reward id. It has
     * to stay in step with the entries the adapter displays.
     */
    private var rewards = ArrayList<RewardHistory>()

    companion object {
        fun createIntent(context: Context) : Intent {
            return Intent(context, RewardHistoryActivity::class.java)
        }
    }

    private fun initProgressDialog() {
        progressBarDialog = MainActivity.buildProgressDialog(context)
    }

    private fun finishActivity(activity : RewardHistoryActivity) {
        activity.finish()
    }

    fun setupToolbar() {
        binding.toolbar.setLeftClickListener {
            finishActivity(this)
        }
    }

    override fun createPresenter(): RewardHistoryPresenter {
        return RewardHistoryPresenter(this)
    }

    /**
     * The adapter is given items, while taps are resolved against rewards; right after the copy
     * both hold the same entries in the same order. An empty result only shows the title text and
     * hides the list, leaving rewards as it was.
     */
    override fun showHistory(items: ArrayList<RewardHistory>) {
        if(items.isEmpty()) {
            binding.titleText.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        }else {
            rewards.clear()
            rewards.addAll(items)
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            val adapter = RewardHistoryAdapter(items) {
                openRewardDetail(this,it)
            }
            binding.recyclerView.adapter = adapter
        }
    }

    /**
     * Maps the tapped row to a reward id and starts the detail screen in history mode. For
     * example, a tap on the third row passes rewards[2].id.
     */
    private fun openRewardDetail(activity: RewardHistoryActivity, index : Int) {
        activity.startActivity(RewardDetailActivity.createHistoryIntent(activity.context,activity.rewards[index].id))
    }

    override fun showError(message: String) {
        val alertDialog = AlertDialogBuilder(context)
        alertDialog.title(LayoutResources.something_went_wrong)
        alertDialog.message(text = message)
        alertDialog.positiveButton(LayoutResources.ok)
        alertDialog.show()
    }

    /**
     * Both the surrounding layout and the list are hidden while loading and shown again when it
     * ends, alongside the dialog.
     */
    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            progressBarDialog?.show()
        } else {
            progressBarDialog?.dismiss()
        }
        binding.layout.visibility = if (isLoading) View.GONE else View.VISIBLE
        binding.recyclerView.visibility = if (isLoading) View.GONE else View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ListScreenBinding3.inflate(layoutInflater)
        setContentView(binding.root)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        setupToolbar()
        presenter.onStart()
        // The dialog exists only after this point; a setLoading call before then changes
        // visibility but shows no dialog.
        initProgressDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onStop()
    }
}

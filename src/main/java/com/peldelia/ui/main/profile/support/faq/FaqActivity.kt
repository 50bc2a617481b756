/*
 * Lists the FAQ entries supplied by the presenter and opens an answer screen for the tapped entry.
 * The presenter is started in onCreate and stopped in onDestroy. In between it drives the screen
 * through showLoading, showFaqs and showError. Loaded entries are copied into faqList, which the
 * adapter displays and which click positions index into.
 */
package com.peldelia.ui.main.profile.support.faq

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.peldelia.R
import com.peldelia.core.BaseActivity
import com.peldelia.data.remote.Faq
import com.peldelia.ui.main.MainActivity
import com.peldelia.ui.main.profile.support.faq.faqAnswer.FaqAnswerActivity
import app.binding.ListProgressToolbarBinding
import com.afollestad.materialdialogs.MaterialDialog as AlertDialogBuilder
import app.faq.FaqAdapter
import app.faq.FaqPresenter
import app.faq.FaqView

class FaqActivity : BaseActivity<FaqPresenter>(), FaqView {
    companion object {
        // Creates an intent to start FaqActivity
        fun createIntent(context: Context) = Intent(context, FaqActivity::class.java)

    }

    /**
     * Shared with the adapter and refilled in place, so the positions the adapter reports match
     * the entries here.
     */
    private var faqList = ArrayList<Faq>()
    private lateinit var binding: ListProgressToolbarBinding
    /**
     * Null until createProgressDialog runs; showLoading uses safe calls, so it does nothing before
     * then.
     */
    private var progressBarDialog: Dialog? = null

    override fun createPresenter(): FaqPresenter {
        return FaqPresenter(this)
    }

    fun setupToolbar() {
        with(binding.toolbar) {
            setLeftClickListener { finish() }
        }
    }

    private fun createProgressDialog() {
        progressBarDialog = MainActivity.buildProgressDialog(context)
    }

    override fun showLoading(show: Boolean) {
        if (show) progressBarDialog?.show()
        else
            progressBarDialog?.dismiss()
    }

    override fun showError(message: String) {
        val dialog = AlertDialogBuilder(context)
        dialog.title(R.string.error)
        dialog.message(text = message)
        dialog.positiveButton(R.string.close)
        dialog.show()
    }

    /**
     * Each call rebuilds the layout manager and the adapter over the refreshed list.
     */
    override fun showFaqs(result: ArrayList<Faq>) {
        faqList.clear()
        faqList.addAll(result)
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = FaqAdapter(faqList) { openFaqAnswer(it) }
    }

    // Creates and starts the intent for the selected FAQ answer activity
    private fun openFaqAnswer(pos: Int) {
        startActivity(FaqAnswerActivity.createIntent(context, faqList[pos]))
    }

    // Initializes and sets the content view for Activity
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ListProgressToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        setupToolbar()
        // presenter.onStart runs before createProgressDialog, so a showLoading(true) issued during
        // it finds no dialog yet.
        presenter.onStart()
        createProgressDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with presenter.onStart in onCreate.
        presenter.onStop()
    }
}

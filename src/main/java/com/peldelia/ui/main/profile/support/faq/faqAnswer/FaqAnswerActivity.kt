/*
 * Shows the answer to one FAQ entry. The entry arrives as JSON in the launch intent, and its id
 * goes to the presenter, which reports back through setLoading, showAnswer and showError. The
 * binding must be inflated before the toolbar is wired. The presenter is stopped when the screen
 * is destroyed.
 */
package com.peldelia.ui.main.profile.support.faq.faqAnswer

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import com.google.gson.Gson
import com.peldelia.core.BaseActivity
import com.peldelia.data.exception.InsufficientArgumentException
import com.peldelia.data.remote.Faq
import com.peldelia.ui.main.MainActivity
import app.binding.TitleProgressToolbarBinding
import faqanswer.FaqAnswerPresenter
import faqanswer.FaqAnswerView
import com.afollestad.materialdialogs.MaterialDialog
import app.res2.LayoutResources


class FaqAnswerActivity : BaseActivity<FaqAnswerPresenter>(), FaqAnswerView {


    /**
     * Built only at the end of onCreate, after loadAnswer has been called; while it is null, the
     * safe calls in setLoading do nothing.
     */
    private var progressBarDialog: Dialog? = null
    private lateinit var binding: TitleProgressToolbarBinding
    private lateinit var currentFaq: Faq


    /**
     * Creates a new progress dialog
     */
    private fun createProgressDialog() {
        progressBarDialog = MainActivity.buildProgressDialog(getContext())
    }

    /**
     * Makes the left item of the toolbar close this screen
     */
    private fun setupToolbar() {
        binding.toolbar.setLeftClickListener { finishActivity() }
    }

    /**
     * Finishes the activity
     */
    private fun finishActivity() = finish()

    override fun createPresenter(): FaqAnswerPresenter = FaqAnswerPresenter(this)

    override fun showError(message: String) {
        MaterialDialog(getContext()).run {
            title(LayoutResources.errorTitle)
            message(null, message)
            positiveButton(LayoutResources.okButton)
            show()
        }
    }

    override fun setLoading(isLoading: Boolean) {
        if (isLoading) progressBarDialog?.show()
        else progressBarDialog?.dismiss()
    }

    override fun showAnswer(answer: String?) {
        // The assignment block returns Unit, not null, so the elvis branch runs only for a null
        // answer. The HTML is parsed and then flattened to plain text by toString, and a null
        // answer leaves a single space.
        answer?.run {
            binding.titleText.text = Html.fromHtml(answer, 0).toString()
        } ?: run {
            binding.titleText.text = " "
        }
    }

    companion object factory {

        private const val ARG_FAQ = "com.peldelia.siparis.faq"

        /**
         * Creates and returns a new intent to start this activity
         */
        fun createIntent(context: Context, faq: Faq): Intent =
            Intent(context, FaqAnswerActivity::class.java).apply {
                // The Faq travels as a JSON string under ARG_FAQ, and onCreate turns it back into
                // a Faq with Gson under the same key.
                putExtra(ARG_FAQ, Gson().toJson(faq))
            }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TitleProgressToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()

        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // A missing extra throws InsufficientArgumentException, so the presenter is never asked to
        // load anything.
        if (intent.hasExtra(ARG_FAQ)) {
            currentFaq = Gson().fromJson(intent.getStringExtra(ARG_FAQ), Faq::class.java)
            presenter.loadAnswer(currentFaq.id)
        } else throw InsufficientArgumentException()

        createProgressDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onStop()
    }


}

/*
 * Displays a list of FAQ entries in a RecyclerView and opens the chosen entry's answer screen.
 * FaqPresenter, created through createPresenter, drives it. onViewCreated builds the progress
 * dialog and starts the presenter, which then calls showLoading followed by showFaqs or showError.
 * Tapping an item sends its position back to openFaqDetail, which reads the entry from faqList.
 * onDestroyView stops the presenter and dismisses the dialog.
 */
package app.faq2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ProgressListBinding2
import app.faq.FaqAdapter
import app.faq.FaqView
import app.res2.LayoutResources
import com.afollestad.materialdialogs.MaterialDialog
import com.peldelia.core.BaseFragment
import com.peldelia.data.remote.Faq
import com.peldelia.ui.main.MainActivity
import com.peldelia.ui.main.profile.support.faq.faqAnswer.FaqAnswerActivity

class FaqFragment : BaseFragment<FaqPresenter>(), FaqView {
    /**
     * Set in onAttach; while it is still null, showError shows nothing.
     */
    private var mContext: Context? = null
    private lateinit var binding: ProgressListBinding2
    /**
     * The adapter gets this same list object, and openFaqDetail indexes it with adapter positions,
     * so both always see the same entries.
     */
    private val faqList = ArrayList<Faq>()
    private var progressBarDialog: Dialog? = null

    companion object {
        fun newInstance(): FaqFragment {
            return FaqFragment()
        }
    }

    override fun showError(message: String) {
        mContext?.let {
            MaterialDialog(it).apply {
                title(LayoutResources.dialogTitle)
                message(text = message)
                positiveButton(LayoutResources.positiveButton)
                show()
            }
        }
    }

    /**
     * If the dialog has not been built yet, both branches do nothing.
     */
    override fun showLoading(loading: Boolean) {
        if (loading) {
            progressBarDialog?.show()
        } else {
            progressBarDialog?.dismiss()
        }
    }

    override fun showFaqs(items: ArrayList<Faq>) {
        // Replacing the contents in place keeps the one list that the adapter and openFaqDetail
        // share; a repeated call also sets a fresh layout manager and adapter.
        faqList.clear()
        faqList.addAll(items)
        binding.progressListRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.progressListRecyclerView.adapter =
            FaqAdapter((faqList)) { position: Int ->
                openFaqDetail(position)
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = ProgressListBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Stopping the presenter disposes the pending FAQ request before the view goes away.
        presenter.onStop()
        progressBarDialog?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The progress dialog exists before the presenter starts loading, so showLoading(true)
        // finds it.
        createProgressDialog()
        presenter.onStart()
    }

    override fun createPresenter(): FaqPresenter {
        return FaqPresenter(this)
    }

    private fun createProgressDialog() {
        progressBarDialog = MainActivity.buildProgressDialog(requireActivity())
    }

    private fun openFaqDetail(position: Int) {
        // The position comes from the adapter's click callback, so 2 opens the third entry of
        // faqList.
        startActivity(FaqAnswerActivity.factory.createIntent(requireContext(), faqList[position]))
    }
}

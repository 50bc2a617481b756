/*
 * Shows prepaid package rights in a RecyclerView, while a RightsPresenter does the loading and
 * calls back through the InputError methods showLoading, showRights and showError. The progress
 * dialog exists only between onViewCreated and onDestroyView. showLoading uses safe calls, so
 * calls outside that window do nothing. onDestroyView stops the presenter, which disposes its
 * pending request, before it releases the dialog.
 */
package sytavel

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ListLoadingBinding
import app.res.StringResources
import com.peldelia.core.BaseFragment
import com.peldelia.data.remote.PrepaidPackageRight
import com.peldelia.ui.main.MainActivity
import com.afollestad.materialdialogs.MaterialDialog as AlertDialogBuilder

class RightsFragment : BaseFragment<RightsPresenter>(), InputError {
    private lateinit var binding: ListLoadingBinding
    private var progressBarDialog: Dialog? = null
    /**
     * Set in onAttach and read only by showError, which skips the dialog while this is still null.
     */
    private var mContext: Context? = null

    private fun createProgressDialog() {
        progressBarDialog = MainActivity.buildProgressDialog(requireActivity())
    }

    /**
     * Builds a MaterialDialog with the error title, the given message and an OK button; nothing is
     * shown if the fragment was never attached.
     */
    override fun showError(str: String) {
        if (mContext != null) {
            val builder = AlertDialogBuilder(mContext!!)
            builder.title(StringResources.errorTitle)
            builder.message(text = str)
            builder.positiveButton(StringResources.ok)
            builder.show()
        }
    }

    override fun showLoading(z: Boolean) {
        if (z) {
            progressBarDialog?.show()
        } else {
            progressBarDialog?.dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        binding = ListLoadingBinding.inflate(layoutInflater, viewGroup, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onStop()
        progressBarDialog?.dismiss()
        progressBarDialog = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // presenter.onStart begins loading at once and calls showLoading(true), so
        // createProgressDialog runs first.
        createProgressDialog()
        presenter.onStart()
    }

    override fun showRights(list: List<PrepaidPackageRight>) {
        // Each result gets a fresh adapter that replaces any earlier list; the click listener
        // stays at the adapter's no-op default.
        binding.recyclerView.adapter = SytaVelAdapter(list)
    }

    companion object Factory {
        fun newInstance(): RightsFragment {
            return RightsFragment()
        }
    }

    override fun createPresenter(): RightsPresenter {
        return RightsPresenter(this)
    }
}

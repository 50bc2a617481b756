package app.orders

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SwipeListBinding
import app.events.EventBus
import app.events.NewOrderEvent
import app.res2.LayoutResources
import com.peldelia.core.BaseFragment
import com.peldelia.data.remote.OrderRecord
import com.peldelia.ui.main.MainActivity
import com.peldelia.ui.main.order.preview.OrderPreviewActivity
import com.afollestad.materialdialogs.MaterialDialog as AlertDialogBuilder

class OrdersFragment : BaseFragment<OrdersPresenter>(), OrdersView {

    override fun createPresenter(): OrdersPresenter {
        return OrdersPresenter(this)
    }

    private lateinit var binding: SwipeListBinding

    private var mContext: Context? = null

    private fun bindListeners() {
        binding.swipeActionButton.setOnClickListener { onNewOrderClick(it) }
        binding.swipeRefresh.setOnRefreshListener { onRefresh(this@OrdersFragment) }
    }

    private fun onNewOrderClick(view: View) {
        EventBus.post(NewOrderEvent())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads only when the preview screen returned RESULT_OK for this request code.
        if (requestCode == REQ_ORDER_PREVIEW && resultCode == Activity.RESULT_OK) {
            presenter.loadOrders()
        }
    }

    /**
     * Set loading state feedback. If [loading] is true, the list is hidden, refreshing is disabled and the
     * activity's progress is shown. Otherwise the list comes back and the progress is hidden.
     *
     * @param loading Flag for show/hide loading.
     */
    override fun setLoading(loading: Boolean) {
        binding.swipeItemsRecycler.visibility = if (loading) View.GONE else View.VISIBLE
        // Swipe refresh is disabled while loading, so a second load cannot be started from the
        // gesture. The host activity must be a MainActivity, or the cast throws.
        binding.swipeRefresh.isEnabled = !loading
        if (loading) {
            (requireActivity() as MainActivity).showProgress()
        } else {
            (requireActivity() as MainActivity).hideProgress()
        }
    }

    /**
     * Show error dialog with message. [msg] that should have error details.
     *
     * @param msg Error message to show.
     */
    override fun showError(msg: String) {
        // mContext is set in onAttach. Before that, errors are dropped without a dialog.
        mContext?.let { context ->
            AlertDialogBuilder(context).apply {
                title(LayoutResources.errorTitle)
                message(null, msg, null)
                positiveButton(LayoutResources.ok)
                show()
            }
        }
    }

    /**
     * Handle already retrieved orders after server request. An empty list shows the empty state
     * instead of the list.
     *
     * @param items Retrieved items
     */
    override fun showOrders(items: List<OrderRecord>) {
        binding.swipeItemsRecycler.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        binding.swipeContentLayout.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        // On an empty list, the previous adapter stays attached but hidden. Otherwise each call
        // builds a new layout manager and adapter, replacing the old ones.
        if (items.isEmpty()) return
        binding.swipeItemsRecycler.layoutManager = LinearLayoutManager(context)
        val adapter = OrderAdapter(items)
        // Clicks open the preview for result, so the REQ_ORDER_PREVIEW branch in onActivityResult
        // can reload the list.
        adapter.setListener {
            openOrderPreview(this, it)
        }
        binding.swipeItemsRecycler.adapter = adapter
    }

    /**
     * Open order preview screen for result. A successful result reloads the current items.
     *
     * @param item Selected order information.
     */
    private fun openOrderPreview(fragment: OrdersFragment, item: OrderRecord) {
        fragment.startActivityForResult(
            OrderPreviewActivity.Launcher.createIntent(fragment.requireContext(), item),
            REQ_ORDER_PREVIEW
        )
    }

    private fun onRefresh(fragment: OrdersFragment) {
        fragment.apply {
            presenter.loadOrders()
            // The swipe spinner is stopped at once because setLoading shows the activity's
            // progress instead.
            binding.swipeRefresh.isRefreshing = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are bound before presenter.onStart starts the first load. Binding exists by
        // now because onCreateView runs first.
        bindListeners()
        presenter.onStart()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter's onStop disposes the running request, so results do not reach a destroyed
        // view.
        presenter.onStop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SwipeListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    companion object {

        fun newInstance(): OrdersFragment = OrdersFragment()

        /**
         * Identifies the preview result in onActivityResult.
         */
        private const val REQ_ORDER_PREVIEW = 18
    }
}

/*
 * Loads orders from service.getLastTenOrders and moves the view through loading, list and error
 * states. All three lateinit fields must be assigned before onStart, which starts the first load.
 * onStop disposes the most recent request.
 */
package app.orders

import io.reactivex.disposables.Disposable
import app.network.service.ErrorMessageProvider
import app.network.service.RemoteApiService
import com.peldelia.core.BasePresenter
import com.peldelia.data.remote.OrderRecord
import com.peldelia.utils.PreferenceStore
import rx.RxUtils

class OrdersPresenter(view: OrdersView) : BasePresenter<OrdersView>(view) {

    lateinit var service: RemoteApiService
    lateinit var handler: ErrorMessageProvider
    lateinit var tracker: PreferenceStore

    private var subscription: Disposable? = null

    override fun onStart() {
        super.onStart()
        loadOrders()
    }

    override fun onStop() {
        super.onStop()
        subscription?.dispose()
    }

    fun loadOrders() {
        // The loading state is set before the request starts. Both callbacks clear it before they
        // show the list or the error.
        view.setLoading(true)
        subscription = RxUtils.subscribe(
            service.getLastTenOrders(),
            {
              onOrdersLoaded(this,it) 
            },
            {
                onOrdersError(this,it)
            })
    }


    private fun onOrdersLoaded(presenter: OrdersPresenter,list: List<OrderRecord>) {
        presenter.view.apply {
            setLoading(false)
            showOrders(list)
        }
    }

 
    private fun onOrdersError(presenter: OrdersPresenter,throwable: Throwable) {
        presenter.view.apply {
            setLoading(false)
            showError(presenter.handler.getErrorMessage(throwable))
        }
    }
}

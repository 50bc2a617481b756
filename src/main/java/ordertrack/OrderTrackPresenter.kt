package ordertrack

import app.network.service.ErrorMessageProvider
import app.network.service.RemoteApiService
import com.google.android.gms.maps.model.LatLng
import com.peldelia.core.BasePresenter
import com.peldelia.data.remote.DeliverymanCoordinate
import com.peldelia.data.remote.OrderRecord
import com.peldelia.data.remote.request.DeliverymanCoordinateRequest
import com.peldelia.ui.main.orderTrack.OrderTrackActivity
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import rx.RxUtils

/**
 * Follows one order: the screen polls refreshOrder while the order is on its way, and each answer
 * moves the courier and, when the order status changed, the status steps.
 */
class OrderTrackPresenter(view: OrderTrackView) : BasePresenter<OrderTrackView>(view) {

    @Inject
    lateinit var service: RemoteApiService
    @Inject
    lateinit var handler: ErrorMessageProvider

    /**
     * The status the screen shows now. A reported status is applied only when it differs.
     */
    private var status: String? = null

    private var subscription: Disposable? = null

    private var pollSubscription: Disposable? = null

    /**
     * Loads the customer's last order again and applies its current status.
     */
    fun loadOrder() {
        subscription = RxUtils.subscribe(
            service.getLastCustomerOrder(),
            { onOrderLoaded(it) },
            { view.showError(handler.getErrorMessage(it)) })
    }

    fun updateStatus(status: String) {
        this.status = status
    }

    /**
     * One poll for the courier position of the order.
     */
    fun refreshOrder(orderCode: String) {
        pollSubscription?.dispose()
        pollSubscription = RxUtils.subscribe(
            service.getDeliverymanCoordinate(DeliverymanCoordinateRequest(orderCode)),
            { onCoordinateReceived(it) },
            { view.showError(handler.getErrorMessage(it)) })
    }

    override fun onStop() {
        super.onStop()
        subscription?.dispose()
        pollSubscription?.dispose()
    }

    private fun onOrderLoaded(order: OrderRecord) {
        applyStatus(order.status)
    }

    private fun onCoordinateReceived(coordinate: DeliverymanCoordinate) {
        view.onPlasiyerLocationChanged(LatLng(coordinate.latitude.toDouble(), coordinate.longitude.toDouble()))
        applyStatus(coordinate.orderStatus)
    }

    /**
     * Shows the steps for a changed status, with the same mapping the screen applies on start.
     */
    private fun applyStatus(newStatus: String) {
        if (newStatus == status) return
        status = newStatus
        when (newStatus) {
            OrderTrackActivity.DELIVERED_ORDER -> view.showDelivered()
            OrderTrackActivity.DIRECT_PLAS -> view.showDelivering()
            OrderTrackActivity.WAY -> view.showOnTheWay()
            OrderTrackActivity.DELIVERING_ORDER -> view.showDelivering()
            OrderTrackActivity.ON_THE_WAY -> view.showOnTheWay()
            OrderTrackActivity.CANCEL_ORDER -> view.showCancelled()
        }
    }
}

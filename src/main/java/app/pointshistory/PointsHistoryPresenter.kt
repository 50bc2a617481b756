/*
 * Loads the customer's points history from the remote service and drives the view's loading
 * indicator, list and error message. loadPointsHistory shows the indicator. Whichever of the
 * success or error handlers runs hides it again before showing the points or the message.
 */
package app.pointshistory

import io.reactivex.disposables.Disposable
import app.network.service.ErrorMessageProvider
import app.network.service.RemoteApiService
import rx.RxUtils
import com.peldelia.core.BasePresenter
import com.peldelia.data.remote.CustomerPointsHistoryResponse

class PointsHistoryPresenter(view: PointsHistoryView) :
    BasePresenter<PointsHistoryView>(view) {

    /**
     * Both fields are lateinit and must be assigned before loadPointsHistory runs.
     */
    lateinit var service: RemoteApiService

    lateinit var handler: ErrorMessageProvider

    private var subscription: Disposable? = null

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        // Disposing on stop keeps a late response from reaching a view that is no longer shown.
        subscription?.dispose()
    }

    fun loadPointsHistory() {
        view.showLoading(true)
        subscription = RxUtils.subscribe(
            service.getPointsHistory(),
            { onPointsLoaded(this, it) },
            { onPointsError(this, it) },
        )
    }

    companion object {
        private fun onPointsLoaded(
            presenter: PointsHistoryPresenter,
            points: List<CustomerPointsHistoryResponse>,
        ) {
            presenter.view.showLoading(false)
            // The list is passed to the view exactly as the service returned it.
            presenter.view.showPoints(points)
        }

        private fun onPointsError(presenter: PointsHistoryPresenter, it: Throwable) {
            presenter.view.showLoading(false)
            presenter.view.showError(presenter.handler.getErrorMessage(it))
        }
    }
}

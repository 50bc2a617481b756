/*
 * Loads the reward history from the remote service each time the presenter starts and passes the
 * outcome to the view. The view shows a loading state until the list arrives or an error is turned
 * into a message. Stopping the presenter disposes the pending request.
 */
package rewards.ui

import io.reactivex.disposables.Disposable
import com.peldelia.core.BasePresenter
import com.peldelia.data.remote.RewardHistory
import com.peldelia.data.remote.request.RewardHistoryRequest
import javax.inject.Inject
import app.network.service.ErrorMessageProvider
import app.network.service.RemoteApiService
import rx.RxUtils

class RewardHistoryPresenter(view: RewardHistoryView) : BasePresenter<RewardHistoryView>(view) {

	/**
	 * Both injected fields must be set before onStart runs, or accessing them throws.
	 */
	@Inject
	lateinit var service: RemoteApiService

	@Inject
	lateinit var handler: ErrorMessageProvider

	private var subscription: Disposable? = null

	private fun onHistoryLoaded(list: ArrayList<RewardHistory>) {
		view.setLoading(false)
		view.showHistory(list)
	}

	private fun onHistoryError(error: Throwable) {
		view.setLoading(false)
		view.showError(handler.getErrorMessage(error))
	}

	override fun onStart() {
		super.onStart()
		loadHistory()
	}

	override fun onStop() {
		super.onStop()
		subscription?.dispose()
	}

	fun loadHistory() {
		view.setLoading(true)
		subscription = RxUtils.subscribe(service.getRewardHistory(RewardHistoryRequest.create("true")),
			::onHistoryLoaded, ::onHistoryError
		)
	}

}

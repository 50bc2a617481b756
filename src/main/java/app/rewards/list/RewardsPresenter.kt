/*
 * Loads reward page content for a RewardsView and reports the loading state, the response or a
 * readable error back to it. onStart fetches only when the auth store holds a customer token.
 * fetchRewards is also called directly for refreshes, and onStop disposes the last subscription.
 */
package app.rewards.list

import app.network.service.ErrorMessageProvider
import app.network.service.RemoteApiService
import io.reactivex.disposables.Disposable
import rx.RxUtils
import com.peldelia.core.BasePresenter
import com.peldelia.data.remote.DefaultPageContentResponse
import com.peldelia.data.remote.request.RewardRequest
import com.peldelia.utils.AuthStore
import com.peldelia.utils.PreferenceStore
import javax.inject.Inject

class RewardsPresenter(view: RewardsView) : BasePresenter<RewardsView>(view) {

    @Inject lateinit var service: RemoteApiService
    @Inject lateinit var handler: ErrorMessageProvider
    @Inject lateinit var authManager: AuthStore
    @Inject lateinit var storage: PreferenceStore

    private var subscription: Disposable? = null

    override fun onStart() {
        super.onStart()
        if (authManager.customerToken != null) {
            fetchRewards()
        }
    }

    override fun onStop() {
        super.onStop()
        subscription?.dispose()
    }

    fun fetchRewards() {
        view.setLoading(true)
        // Each call overwrites subscription without disposing the previous one, so onStop cancels
        // only the most recent request.
        subscription = RxUtils.subscribe(service.getDefaultPageContent(RewardRequest()),{ onRewardsLoaded(it) }, {onRewardsError(it) } )
    }

    private fun onRewardsLoaded(it: DefaultPageContentResponse) {
        view.setLoading(false)
        view.showRewards(it)
    }

    /**
     * Loading is cleared before the error is shown, so the progress dialog is dismissed before the
     * error dialog opens.
     */
    private fun onRewardsError(it: Throwable) {
        view.setLoading(false)
        view.showError(handler.getErrorMessage(it))
    }

}

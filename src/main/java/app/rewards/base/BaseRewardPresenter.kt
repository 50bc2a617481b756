/*
 * Presenter for a PrepaidView that receives its remote API service, error-message provider and
 * auth store by field injection, and disposes its held subscription after the base stop logic
 * runs.
 */
package app.rewards.base

import io.reactivex.disposables.Disposable
import app.network.service.ErrorMessageProvider
import app.network.service.RemoteApiService
import com.peldelia.core.BasePresenter
import com.peldelia.utils.AuthStore
import javax.inject.Inject

class BaseRewardPresenter(view: PrepaidView) : BasePresenter<PrepaidView>(view) {

    @Inject lateinit var service: RemoteApiService
    @Inject lateinit var handler: ErrorMessageProvider
    @Inject lateinit var authManager: AuthStore

    private var subscription: Disposable? = null

    override fun onStop() {
        super.onStop()
        subscription?.dispose()
    }

}

package mvp

import com.peldelia.core.BasePresenter
import com.peldelia.utils.AuthStore
import javax.inject.Inject

/**
 * Gives the landing screen the auth store for the guest flags.
 */
class LandingPresenter(view: LandingView) : BasePresenter<LandingView>(view) {

    @Inject
    lateinit var authStore: AuthStore
}

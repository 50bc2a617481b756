package sytavel

import com.peldelia.core.ContextProvider
import com.peldelia.data.remote.PrepaidPackageRight

/**
 * The prepaid rights list, as RightsPresenter drives it.
 */
interface InputError : ContextProvider {
    fun showLoading(z: Boolean)
    fun showRights(list: List<PrepaidPackageRight>)
    fun showError(str: String)
}

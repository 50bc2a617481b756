/*
 * Lets the presenter toggle loading, show a list of points history entries, or show an error
 * message.
 */
package app.pointshistory

import com.peldelia.core.ContextProvider
import com.peldelia.data.remote.CustomerPointsHistoryResponse

/**
 * Points history callbacks of PointsHistoryPresenter.
 */
interface PointsHistoryView : ContextProvider {

    fun showLoading(isLoading: Boolean)

    fun showPoints(items: List<CustomerPointsHistoryResponse>)

    fun showError(message: String)
}

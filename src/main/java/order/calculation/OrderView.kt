package order.calculation

import com.peldelia.core.ContextProvider
import com.peldelia.data.remote.CalculatedOrder
import com.peldelia.data.remote.PrepaidAgreement

/**
 * The product screen's side of CalculationPresenter. hideLoading ends every request, whether it
 * succeeded or failed.
 */
interface OrderView : ContextProvider {

    fun showLoading()

    fun hideLoading()

    fun showError(message: String)

    fun showPrepaidAgreement(prepaidAgreement: PrepaidAgreement, calculatedOrder: CalculatedOrder)
}

package registration.customer

import com.peldelia.core.ContextProvider
import com.peldelia.data.remote.Customer

/**
 * Registration form callbacks of CustomerRegistrationPresenter.
 */
interface RegisterView : ContextProvider {

    fun showLoading()

    fun hideLoading()

    fun showError(message: String)

    /** A failed load of the pickers or the agreement texts. */
    fun showAlert(message: String)

    fun showFieldError(field: FormField)

    /** The number is free; the customer is stored for the address step. */
    fun onCustomerAvailable(customer: Customer)

    /** The profile was saved and loaded again. */
    fun onRegistrationCompleted(customer: Customer)
}

/*
 * Lets the profile presenter fill the profile header from the profile, the customer and a
 * formatted text; open an agreement; remove a survey item; show the address, messages and
 * confirmations; toggle loading with two separate calls; and move to login.
 */
package app.profile2

import com.peldelia.core.ContextProvider
import com.peldelia.data.remote.Agreement
import com.peldelia.data.remote.Customer
import com.peldelia.data.remote.CustomerProfile
import com.peldelia.data.remote.SurveyDetail

/**
 * The profile tab's side of ProfilePresenter. Errors go to showMessage.
 */
interface ProfileView : ContextProvider {

    fun updateProfileInfo(customerProfile: CustomerProfile, customer: Customer, formatText: String)

    fun openAgreement(agg: Agreement)

    fun removeSurveyItem(surveyDetail: SurveyDetail)

    fun updateAddress(s: String?)

    fun showMessage(message: String)

    fun showConfirmDialog(message: String)

    fun showLoading()

    fun hideLoading()

    fun navigateToLogin()
}

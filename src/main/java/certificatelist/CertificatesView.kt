/*
 * The callbacks CertificatesPresenter makes: the spinner toggle, then either the loaded list or an
 * error message.
 */
package certificatelist

import com.peldelia.core.ContextProvider
import com.peldelia.data.remote.Certificate

/**
 * Certificate list callbacks of CertificatesPresenter.
 */
interface CertificatesView : ContextProvider {

    fun showCertificates(aggregate: ArrayList<Certificate>)

    fun showError(message: String)

    fun showLoading(loading: Boolean)
}

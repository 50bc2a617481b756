package app.multipay.listener

/**
 * Receives the Multipay SDK's results through MultinetReceiver.
 */
interface MultipaySdkListener {

    fun onTokenReceived(token: String)

    fun onClosed()
}

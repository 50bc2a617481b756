/*
 * Turns a failed call's exception into a message for the user: the server's error body text for
 * HTTP errors, a network message for unresolved hosts, and a generic string for anything else.
 */
package app.network.service

import android.content.Context
import com.peldelia.R
import io.reactivex.exceptions.OnErrorNotImplementedException
import java.net.UnknownHostException
import retrofit2.HttpException

class ErrorMessageProvider(private val context: Context) {

    fun getErrorMessage(throwable: Throwable): String {

        if (throwable is HttpException) {
            // The fallback applies only when there is no response or error body; an empty error
            // body gives an empty string.
            return throwable.response()?.errorBody()?.string()
                ?: context.getString(R.string.isleminizGerceklestirilemedi)
        } else if (throwable is OnErrorNotImplementedException) {
            return context.getString(R.string.isleminizGerceklestirilemedi)
        } else if (throwable is UnknownHostException) {
            return context.getString(R.string.netWorkError)
        }

        return context.getString(R.string.isleminizGerceklestirilemedi)
    }

}

/*
 * Adds content-type, device, account, language and level headers to every outgoing request,
 * attaches a bearer token read from AuthStore, logs the body size, then passes the rebuilt request
 * on. The token is looked up on every call, so a token stored later applies from the next request.
 */
package app.network.service

import android.util.Log
import com.peldelia.utils.AuthStore
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(private val authManager: AuthStore) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // OkHttp requests are immutable, so headers go onto a builder and the request is replaced
        // before proceeding.
        val requestBuilder = request.newBuilder()

        requestBuilder.addHeader("Content-Type", "application/json")

        val token: String?

        requestBuilder.addHeader("DeviceType", "android")
        requestBuilder.addHeader("AccountId", "YOUR_ACCOUNT_ID")
        requestBuilder.addHeader("LanguageId", "D4FF115D-1AB5-4141-8719-A102C3CF9F1E")
        requestBuilder.addHeader("Level", "10802")

        // Prefer the customer token, then the anonymous customer token, then the system token
        token = if (authManager.customerToken?.token != null) {
            authManager.customerToken?.token
        } else if (authManager.anonimCustomerToken?.token != null) {
            authManager.anonimCustomerToken?.token
        } else {
            authManager.systemToken?.token
        }

        // If all three slots are empty, the request goes out with no Authorization header.
        token?.let {
            requestBuilder.addHeader("Authorization", "bearer ${it}")
        }

        request = requestBuilder.build()

        // contentLength can be -1 when the body's size is unknown.
        if (request.body != null) {
            Log.e("Interceptor", "REQUEST BODY => ${request.body!!.contentLength()} bytes")
        } else {
            Log.e("Interceptor", "REQUEST BODY => EMPTY")
        }

        return chain.proceed(request)
    }

}

package di

import android.content.Context
import app.network.service.AuthInterceptor
import app.network.service.RemoteApiService
import com.google.gson.Gson
import com.peldelia.R
import com.peldelia.utils.AuthStore
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the network stack: Gson, OkHttp with the auth headers, and Retrofit's RemoteApiService at
 * the base URL of the `api_base_url` setting.
 */
object DataModule {

    fun gson() = Gson()

    fun okHttpClient(authStore: AuthStore): OkHttpClient =
        OkHttpClient.Builder().addInterceptor(AuthInterceptor(authStore)).build()

    fun remoteApiService(context: Context, authStore: AuthStore): RemoteApiService =
        Retrofit.Builder()
            .baseUrl(context.getString(R.string.api_base_url))
            .client(okHttpClient(authStore))
            .addConverterFactory(GsonConverterFactory.create(gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(RemoteApiService::class.java)
}

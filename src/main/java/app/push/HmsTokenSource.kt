package app.push

import android.content.Context
import com.huawei.agconnect.AGConnectOptionsBuilder
import com.huawei.hms.aaid.HmsInstanceId
import com.peldelia.utils.PreferenceStore
import io.reactivex.Observable

/**
 * The Huawei push token, asked of HmsInstanceId with the app id from the AppGallery Connect
 * options. An empty answer means the token is delivered later through
 * HuaweiPushService.onNewToken, which stores it; the stored token is handed back then.
 */
object HmsTokenSource {

    fun getToken(context: Context, storage: PreferenceStore): Observable<String> {
        return Observable.fromCallable {
            val appId = AGConnectOptionsBuilder().build(context).getString("client/app_id")
            val token = HmsInstanceId.getInstance(context).getToken(appId, "HCM")
            if (token.isNullOrEmpty()) storage.deviceToken else token
        }
    }
}

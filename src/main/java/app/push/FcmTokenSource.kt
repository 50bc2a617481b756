package app.push

import com.google.firebase.messaging.FirebaseMessaging
import com.peldelia.utils.PreferenceStore
import io.reactivex.Observable

/**
 * The Firebase push token. A token already stored (FirebasePushService.onNewToken stores each new
 * one) is handed back as it is; otherwise FirebaseMessaging is asked for it.
 */
object FcmTokenSource {

    fun getToken(storage: PreferenceStore): Observable<String> {
        return Observable.create { emitter ->
            val stored = storage.deviceToken
            if (stored.isNotEmpty()) {
                emitter.onNext(stored)
                emitter.onComplete()
            } else {
                FirebaseMessaging.getInstance().token
                    .addOnSuccessListener { token ->
                        emitter.onNext(token)
                        emitter.onComplete()
                    }
                    .addOnFailureListener { e -> emitter.onError(e) }
            }
        }
    }
}

package rx

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Runs a request on the io scheduler and hands its result (or its error) to the callbacks on the
 * main thread. The returned Disposable cancels the delivery.
 */
object RxUtils {

    fun <T> subscribe(
        observable: Observable<T>,
        onNext: (T) -> Unit,
        onError: (Throwable) -> Unit
    ): Disposable {
        return observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onNext(it) }, { onError(it) })
    }

    /**
     * Like subscribe, with no error callback: an error is dropped.
     */
    fun <T> subscribeQuietly(observable: Observable<T>, onNext: (T) -> Unit): Disposable {
        return subscribe(observable, onNext) { }
    }
}

/**
 * The extension form of RxUtils.subscribe.
 */
fun <T> Observable<T>.subscribeWithCallbacks(
    onNext: (T) -> Unit,
    onError: (Throwable) -> Unit
): Disposable {
    return RxUtils.subscribe(this, onNext, onError)
}

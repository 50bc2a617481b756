/*
 * Marks objects whose code threw, once enable has been called, so isCrashing can report them
 * later. report records the object and, when automatic app event logging is on, passes the
 * throwable to ExceptionAnalyzer and saves it as CrashShield data. It then calls rethrowOnMain,
 * which posts only if shouldRethrowOnMain returns true.
 */
package app.crash

import android.os.Handler
import android.os.Looper
import com.facebook.FacebookSdk
import java.util.Collections
import java.util.WeakHashMap
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData

object CrashGuard {

    private var enabled: Boolean = false

    /**
     * Weak keys let marked objects be garbage-collected; membership uses equals and hashCode.
     */
    private val crashingObjects:MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

    @JvmStatic
    fun enable () {
        enabled = true
    }

    @JvmStatic
    fun report(e:Throwable?, thiz:Any) {
        if (!enabled) return
        crashingObjects.add(thiz)
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            ExceptionAnalyzer.execute(e)
            InstrumentData.Builder.build(e, InstrumentData.Type.CrashShield).save()
        }
        rethrowOnMain(e)
    }

    // Rethrowing on the main thread is switched off.
    @JvmStatic
    fun shouldRethrowOnMain (): Boolean = false

    @JvmStatic
    fun rethrowOnMain(e:Throwable?) {
        if (shouldRethrowOnMain()) {
            val handler = Handler(Looper.getMainLooper())
            handler.post {
                throw RuntimeException(e);
            }
        }
    }

    @JvmStatic
    fun isCrashing(thiz:Any) : Boolean {
        return crashingObjects.contains(thiz)
    }
}

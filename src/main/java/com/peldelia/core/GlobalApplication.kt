/*
 * Sets up the process-wide SDKs when the app starts and keeps a count of started activities to
 * notice when the app returns to the foreground. onCreate registers the counting callbacks first,
 * then initializes push messaging, the RxJava error handler, Huawei or Firebase services, Facebook
 * app events and finally Adjust, whose own lifecycle callbacks forward resume and pause to its
 * SDK.
 */
package com.peldelia.core

import com.facebook.appevents.AppEventsLogger
import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.facebook.FacebookSdk
import com.huawei.agconnect.AGConnectInstance
import com.huawei.agconnect.crash.AGConnectCrash
import com.huawei.hms.analytics.HiAnalytics
import com.huawei.hms.analytics.HiAnalyticsInstance
import com.huawei.hms.analytics.HiAnalyticsTools
import com.obsalio.Obsalio
import com.obsalio.ObsalioConfiguration
import com.peldelia.utils.PriceFormatter
import io.reactivex.exceptions.UndeliverableException
import com.peldelia.R
import io.reactivex.plugins.RxJavaPlugins
import com.google.firebase.FirebaseApp

class GlobalApplication : Application(){
    /**
     * Number of activities between onStart and onStop; zero means no activity is visible.
     */
    private var startedActivities = 0
    private var instance: HiAnalyticsInstance? = null

    private fun initAdjust() {
        // Forwards every activity's resume and pause to Adjust; the other callbacks do nothing.
        registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())
        val config = AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_PRODUCTION)
        config?.setDefaultTracker("YOUR_ADJUST_DEFAULT_TRACKER")
        config?.setLogLevel(LogLevel.ERROR)
        config?.setOnDeferredDeeplinkResponseListener { deeplink ->  onDeferredDeeplink(deeplink) }
        Adjust.initSdk(config)
    }

    private fun onDeferredDeeplink(deeplink: Uri?):Boolean {
        Log.d("Adjust", "Deferred deeplink url: $deeplink")
        return true
    }

    private class AdjustLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(p0: Activity) {
            Adjust.onResume()
        }

        override fun onActivityPaused(p0: Activity) {
            Adjust.onPause()
        }

        override fun onActivityStopped(p0: Activity) {

        }

        override fun onActivityStarted(p0: Activity) {

        }

        override fun onActivitySaveInstanceState(p0: Activity, p1: Bundle) {

        }

        override fun onActivityDestroyed(p0: Activity) {

        }

        override fun onActivityCreated(p0: Activity, p1: Bundle?) {

        }

    }

    private fun initFacebookSdk() {
        FacebookSdk.setAutoLogAppEventsEnabled(true)
        AppEventsLogger.activateApp(this)
    }

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                // A move between activities starts the new one before the old one stops, so the
                // count only falls to zero when the app goes fully to the background; for example
                // A started (0 to 1), B started (1 to 2), A stopped (2 to 1) never sets the flag
                // again.
                if (startedActivities == 0) {
                    // app enters foreground
                    setFirstHomeVisit(true)
                }
                startedActivities++
            }

            override fun onActivityStopped(activity: Activity) {
                startedActivities--
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(p0: Activity) {

            }
        })
        initObsalio()
        initRxErrorHandler()
        initHuaweiAnalytics()
        initFacebookSdk()
        initAdjust()
    }

    private fun initObsalio(){
        val builder = ObsalioConfiguration.Builder()
        builder
                .apiKey(getString(R.string.obsalio_api_key)!!)
                .firebaseSenderId(getString(R.string.firebase_sender_id))
                .huaweiSenderId(getString(R.string.huawei_sender_id))
                .logging(true)
        Obsalio.init(builder.build(this))
    }

    private fun initRxErrorHandler(){
        // Without a global handler RxJava passes errors that no subscriber can receive to the
        // thread's uncaught-exception handler, which usually ends the process; here they are only
        // logged.
        RxJavaPlugins.setErrorHandler { throwable: Throwable? -> handleThrowable(throwable) }
    }

    private fun handleThrowable(throwable: Throwable?) {
        // An UndeliverableException is logged by its message and then returns early; any other
        // throwable, including null, is logged through toString, so a null throwable or message
        // logs the text "null".
        if (throwable is UndeliverableException) {
            Log.d("throwable", throwable.message!!)
            return
        }
        Log.d("throwable", throwable?.message.toString())
    }

    private fun initHuaweiAnalytics(){
        // Huawei-only devices get HiAnalytics and AGConnect crash collection; all others go
        // through FirebaseApp.initializeApp.
        if(PriceFormatter.isHuaweiServicesOnly(this)){
            HiAnalyticsTools.enableLog()
            // Initialized only when no instance exists yet, so a second call does not initialize
            // it again.
            if (AGConnectInstance.getInstance() == null) {
                AGConnectInstance.initialize(applicationContext)
            }
            AGConnectCrash.getInstance().enableCrashCollection(true)
            // Kept in a field for the life of the application.
            instance = HiAnalytics.getInstance(this)
        } else {
            FirebaseApp.initializeApp(applicationContext)
        }
    }

    companion object {
        /**
         * Lives in the companion, so it is one value for the whole process, set to true whenever
         * startedActivities goes from zero to one.
         */
        private var isFirstHomeVisit = true
        fun setFirstHomeVisit(value: Boolean) {
            this.isFirstHomeVisit = value
        }
    }

}

/*
 * Drives the launch. onCreate tells StartupPresenter whether the device has only Huawei services,
 * sends the install referrer on the first run, and then starts the presenter, whose answers come
 * back through the StartupView methods. Each answer either leaves for another screen and finishes
 * this one (maintenance, landing, main), shows a dialog that cannot be cancelled (error, update),
 * or registers for push.
 */
package com.peldelia.ui.splash

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.startup.StartupPresenter
import app.startup.StartupView
import com.afollestad.materialdialogs.MaterialDialog
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.peldelia.R
import com.peldelia.core.BaseActivity
import com.peldelia.ui.main.MainActivity
import com.peldelia.ui.main.landing.LandingActivity
import com.peldelia.ui.main.maintenance.MaintenanceActivity
import com.peldelia.utils.PriceFormatter

/**
 * The launcher screen: runs StartupPresenter and opens the screen its answers lead to.
 */
class SplashActivity : BaseActivity<StartupPresenter>(), StartupView {

    override fun createPresenter() = StartupPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        presenter.setDeviceHuawei(PriceFormatter.isHuaweiServicesOnly(this))
        sendInstallReferrer()
        presenter.onStart()
    }

    override fun onDestroy() {
        // The presenter stops before the activity's own teardown.
        presenter.onStop()
        super.onDestroy()
    }

    /**
     * The install referrer is sent on the first run only.
     */
    private fun sendInstallReferrer() {
        if (presenter.authManager.getFirstRun() != 0) return
        // The flag is set before connecting, so a failed or refused connection is not tried again
        // on later runs.
        presenter.authManager.setFirstRun(1)
        val client = InstallReferrerClient.newBuilder(this).build()
        client.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                // Only an OK response is read; any other code just ends the connection.
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    presenter.sendReferrer(client.installReferrer.installReferrer)
                }
                // The connection is closed after every setup result, whether or not it was read.
                client.endConnection()
            }

            override fun onInstallReferrerServiceDisconnected() {
            }
        })
    }

    override fun showError(message: String) {
        MaterialDialog(this).show {
            title(R.string.something_went_wrong)
            message(text = message)
            cancelable(false)
            // Try again reruns presenter.onStart from the beginning.
            positiveButton(R.string.try_again) { presenter.onStart() }
        }
    }

    override fun showServiceMessage(message: String) {
        // The message reaches the maintenance screen as the "message" extra, and the splash
        // closes.
        startActivity(Intent(this, MaintenanceActivity::class.java).putExtra("message", message))
        finish()
    }

    override fun setAuthState(isLoggedIn: Boolean) {
        if (isLoggedIn) {
            // A logged-in user is registered for push and stays here; a logged-out one goes to the
            // landing screen.
            presenter.registerDeviceForPush()
        } else {
            startActivity(LandingActivity.createIntent(this))
            finish()
        }
    }

    override fun showUpdateRequired() {
        MaterialDialog(this).show {
            title(R.string.update_required_title)
            message(R.string.update_required_message)
            cancelable(false)
            positiveButton(R.string.update) {
                // Opens this package's store listing.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            }
        }
    }

    override fun openMain() {
        // The launch intent's data is passed on, so MainActivity gets the URI this activity was
        // opened with.
        startActivity(MainActivity.createIntent(this).setData(intent.data))
        finish()
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, SplashActivity::class.java)
    }
}

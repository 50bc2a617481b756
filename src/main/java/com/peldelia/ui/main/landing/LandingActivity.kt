/*
 * Landing screen with three buttons that lead to login, registration or anonymous entry into the
 * main screen. The presenter comes from createPresenter and exposes authStore, whose
 * anonymous-login flags this activity writes before leaving as a guest.
 */
package com.peldelia.ui.main.landing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import app.binding.ThreeButtonBarBinding
import com.peldelia.core.BaseActivity
import com.peldelia.ui.auth.login.LoginActivity
import com.peldelia.ui.auth.register.RegisterActivity
import com.peldelia.ui.main.MainActivity
import mvp.LandingPresenter
import mvp.LandingView

class LandingActivity : BaseActivity<LandingPresenter>(), LandingView {

    private lateinit var binding: ThreeButtonBarBinding

    /**
     * On login clicked
     */
    private fun onLoginClick(view: View) {
        startActivity(LoginActivity.createIntent(this))
    }

    /**
     * On register clicked
     */
    private fun onRegisterClick(view: View) {
        startActivity(RegisterActivity.createIntent(this, false))
    }

    /**
     * On guest clicked
     */
    private fun onGuestClick(view: View) {
        // Marks the session as anonymous but not yet successful before the main screen starts.
        presenter.authStore.isAnonimLogged = true
        presenter.authStore.isAnonimLoggingSuccess = false
        startActivity(MainActivity.createIntent(this, true))
        // Closes this activity and the ones below it in the task, so back from the main screen
        // does not return here.
        finishAffinity()
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, LandingActivity::class.java)
        }
    }

    override fun createPresenter() = LandingPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Requesting the no-title feature has to happen before setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        binding = ThreeButtonBarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Clears any earlier anonymous-login success each time this screen is created.
        presenter.authStore.isAnonimLoggingSuccess = false
        binding.firstButton.setOnClickListener {
            onLoginClick(it)
        }

        binding.secondButton.setOnClickListener {
            onRegisterClick(it)
        }

        binding.thirdButton.setOnClickListener {
            onGuestClick(it)
        }
    }
}

/*
 * Walks from splash to the landing screen and checks its three buttons. The first opens login and
 * the second opens registration. The third enters main as a guest: the intent carries
 * is_not_logged, AuthStore records a guest session, and the landing screen finishes. The landing
 * activity is taken from the intent splash starts, so the test reaches it the way a cold start
 * does.
 */
package com.peldelia.auth

import android.view.View
import com.peldelia.AppTest
import com.peldelia.R
import com.peldelia.ui.auth.login.LoginActivity
import com.peldelia.ui.auth.register.RegisterActivity
import com.peldelia.ui.main.MainActivity
import com.peldelia.ui.main.landing.LandingActivity
import com.peldelia.ui.splash.SplashActivity
import com.peldelia.utils.AuthStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class LandingTest : AppTest() {

    @Test
    fun landingOffersLoginRegistrationAndGuest() {
        start(SplashActivity::class.java)
        val landing = follow<LandingActivity>(nextStarted())

        landing.findViewById<View>(R.id.first_button).performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)
        landing.findViewById<View>(R.id.second_button).performClick()
        assertEquals(RegisterActivity::class.java.name, nextStarted().component!!.className)

        // Only the guest button is checked for finishing the landing screen; the login and
        // registration presses come first so the same screen can be reused.
        landing.findViewById<View>(R.id.third_button).performClick()
        val main = nextStarted()
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertTrue(main.getBooleanExtra("is_not_logged", false))
        assertEquals(true, AuthStore(app).isAnonimLogged)
        assertTrue(landing.isFinishing)
    }
}

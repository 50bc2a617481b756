package com.peldelia.ui

import android.content.Intent
import com.peldelia.AppTest
import com.peldelia.ui.main.landing.LandingActivity
import com.peldelia.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test

class StartupTest : AppTest() {

    private fun launcherIntent(): Intent {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val alias = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo
        assertEquals(SplashActivity::class.java.name, alias.targetActivity)
        return launcher.setClassName(app, alias.targetActivity)
    }

    @Test
    fun launcherOpensLandingForNewUser() {
        start(SplashActivity::class.java, launcherIntent())
        assertEquals(LandingActivity::class.java.name, nextStarted().component!!.className)
    }
}

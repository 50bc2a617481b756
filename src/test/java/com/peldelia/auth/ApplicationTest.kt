package com.peldelia.auth

import com.huawei.agconnect.AGConnectInstance
import com.huawei.hms.api.HuaweiApiAvailability
import com.peldelia.AppTest
import com.peldelia.core.GlobalApplication
import com.peldelia.utils.PriceFormatter
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ApplicationTest : AppTest() {

    @Test
    fun applicationStartsOnGoogleAndOnHuaweiDevices() {
        val application = app as GlobalApplication
        assertFalse(PriceFormatter.isHuaweiServicesOnly(app))
        application.onCreate()
        HuaweiApiAvailability.setHuaweiMobileServicesAvailable(true)
        try {
            assertTrue(PriceFormatter.isHuaweiServicesOnly(app))
            application.onCreate()
            assertNotNull(AGConnectInstance.getInstance())
        } finally {
            HuaweiApiAvailability.setHuaweiMobileServicesAvailable(false)
        }
    }
}

/*
 * Formats numeric price strings with Turkish grouping and decimal separators, and reports whether
 * a device offers only Huawei mobile services.
 */
package com.peldelia.utils

import android.content.Context
import com.huawei.hms.api.HuaweiApiAvailability
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

object PriceFormatter {


    fun formatPrice(priceStr: String): String {
        // A numeric price.
        var price = priceStr
        // Commas become dots before parsing, so "12,5" parses. "1,234.5", however, becomes
        // "1.234.5", fails to parse and is returned untouched.
        val value: BigDecimal? = price.replace(",", ".").toBigDecimalOrNull()

        // [A] Invalid price.
        if (value == null)
            return price

        // [B] Fractional part used.
        val bd: BigDecimal = value.stripTrailingZeros()
        // The fraction digits follow the value: "1500.00" strips to scale -3 and prints "1.500",
        // and "12.50" strips to scale 1 and prints "12,5". "3.456" has scale 3, rounds HALF_UP to
        // 3.46 and prints "3,46".
        val scale: Int = bd.scale()
        val nf: NumberFormat = NumberFormat.getInstance(
            Locale(
                "tr",
                "TR"
            )
        )
        if (scale <= 0) {
            nf.minimumFractionDigits = 0
            nf.maximumFractionDigits = 0
            price = nf.format(bd)
        } else if (scale == 1) {
            nf.minimumFractionDigits = 1
            nf.maximumFractionDigits = 1
            price = nf.format(bd)
        } else {
            val bd2: BigDecimal = value.setScale(2, RoundingMode.HALF_UP)
            nf.minimumFractionDigits = 2
            nf.maximumFractionDigits = 2
            price = nf.format(bd2)
        }
        return price
    }

    fun isHuaweiServicesOnly(context: Context): Boolean {
        val ga = com.google.android.gms.common.GoogleApiAvailability.getInstance()
        val gaStatus: Int = ga.isGooglePlayServicesAvailable(context)
        // Huawei services are only queried when Google services are unavailable.
        return gaStatus != 0
                && HuaweiApiAvailability.getInstance()
            .isHuaweiMobileServicesAvailable(context) == com.huawei.hms.api.ConnectionResult.SUCCESS
    }
}

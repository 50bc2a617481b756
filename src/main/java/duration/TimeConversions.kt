/*
 * Converts Long values between DurationUnit values through TimeUnit.convert, which truncates and
 * saturates at Long bounds.
 */
package duration

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

internal fun convert(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
    return targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
}

internal fun convertRaw(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
    return targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
}

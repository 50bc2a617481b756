/*
 * Packs a duration into a Long whose low bit gives its unit. The value is kept as nanoseconds when
 * it fits and as milliseconds when it does not. Each path converts the input, shifts it left by
 * one, adds the flag and passes the result to Duration.fromRaw.
 */
package duration

// The lowest bit of an encoded value marks its unit: 1 for milliseconds, 0 for nanoseconds.
private fun encodeNanosFlagged(rawIncludingLastFlag: Long, lastFlag: Int): Long {
    // Shifting doubles the value before the flag is added, so raw 5 with flag 1 becomes 11.
    return Duration.fromRaw((rawIncludingLastFlag shl 1) + lastFlag)
}

public fun encodeNanos(rawIncludingLastFlag: Long, lastFlag: Int): Long {
    return encodeNanosFlagged(rawIncludingLastFlag, lastFlag)
}

private const val MAX_NANOS_IN_MILLIS = 4611686018426L

private fun encodeMillisFlagged(rawWithFlag: Long): Long = Duration.fromRaw((rawWithFlag shl 1) + 1L)
public fun encodeMillis(rawWithFlag: Long): Long = encodeMillisFlagged(rawWithFlag)

private inline fun encodeRaw(rawIncludingLastFlag: Long): Long = 
    Duration.fromRaw(rawIncludingLastFlag shl 1)

/**
 * Multiplies by one million with no bounds check, so 3 ms becomes 3,000,000.
 */
private inline fun millisToNanosRaw(millis: Long): Long = millis * 1000000
public fun millisToNanos(millis: Long): Long = millisToNanosRaw(millis)

public fun durationOfInt(value: Int, unit: DurationUnit): Long {
    // Any Int count of seconds or smaller, at most about 2.1e18 ns, fits in nanoseconds without
    // the range check.
    return if (unit <= DurationUnit.SECONDS) {
        val nanos = convertRaw(value.toLong(), unit, DurationUnit.NANOSECONDS)
        encodeRaw(nanos)
    } else {
        durationOfLong(value.toLong(), unit)
    }
}

public fun durationOfLong(value: Long, unit: DurationUnit): Long {
    // This is the largest magnitude in the given unit that can still be stored as nanoseconds.
    val maxNsInUnit = convertRaw(4611686018426999999L, DurationUnit.NANOSECONDS, unit)
    if (-maxNsInUnit <= value && value <= maxNsInUnit) {
        val nanos = convertRaw(value, unit, DurationUnit.NANOSECONDS)
        return encodeRaw(nanos)
    } else {
        val millis = convert(value, unit, DurationUnit.MILLISECONDS)
        // Clamping to 2^62−1 keeps the shifted value plus the flag within Long range.
        val millis1 = millis.coerceIn(-4611686018427387903L, 4611686018427387903L)
        return encodeMillisFlagged(millis1)
    }
}

package app.compare

/**
 * Nulls sort before any value; the identity check also makes two nulls equal.
 */
fun <T : Comparable<T>> compareNullable(a: T?, b: T?): Int = when {
    a === b -> 0
    a == null -> -1
    b == null -> 1
    else -> a.compareTo(b)
}
/**
 * Compares two values by the results of the selectors, taken from left to right.
 */
fun <T> compareBy(o1 : T, o2: T, vararg selectors: (T) -> Comparable<Any?>) : Int {
    // At least one selector is required, otherwise IllegalArgumentException is thrown.
    require(selectors.size > 0)
    return compareBySelectors(o1, o2, selectors)
}
/** Returns the first non-zero comparison of the values produced by the selectors, or 0. */
private fun <T> compareBySelectors(o1: T, o2: T, selectors: Array<out (T) -> Comparable<Any?>>): Int {
    for (selector in selectors) {
        val v1 = selector(o1)
        val v2 = selector(o2)
        val result = compareNullable(v1, v2)
        // Later selectors only break ties, e.g. equal last names fall through to first names.
        if (result != 0) return result
    }
    return 0
}

/** Returns a comparator that uses the natural order of the values. */
@Suppress("UNCHECKED_CAST")
fun <T : Comparable<T>> naturalOrder() : Comparator<T> = NaturalOrderComparator as Comparator<T>

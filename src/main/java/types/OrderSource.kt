package types

/**
 * Travels in OrderActivity's intent as its ordinal, so the order of the values is fixed.
 */
enum class OrderSource {
    FAST, HISTORY, BASKET
}

package types

/**
 * Travels between screens as its ordinal (OrderCompleteActivity maps 0, 1, 2 back), so the order
 * of the values is fixed.
 */
enum class PaymentType {
    NONE, CASH, CARD, FOOD
}

package app.payment.card

/**
 * Where the add-card screen was opened from. Travels as its ordinal (AddCreditCardActivity maps
 * 0 and 1 back), so the order of the values is fixed.
 */
enum class CardSource {
    ORDER, SETTINGS
}

package app.payment.card

/**
 * The card form field an input error belongs to; NONE for an error of no one field.
 */
enum class CardField {
    NONE, NUMBER, NAME, EXPIRY, CVV
}

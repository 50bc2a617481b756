/*
 * Holds a product code, unit type and optional size as one immutable value.
 */
package deposit

data class DepositRequest(
    val productCode: String,
    val unitType: String,
    val size: Int?
)

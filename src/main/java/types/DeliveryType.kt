/*
 * Names a delivery choice as one of three constants with no data.
 */
package types

enum class DeliveryType {
    NONE, FAST, FUTURE
}

/*
 * Holds one nullable referrer string as a private, immutable data-class property.
 */
package referrer

data class SendReferrerRequest(private val referrer: String?)

/*
 * Carries a promo-code reply's optional message text; the null default allows an empty instance,
 * and equality and hashing use that text alone.
 */
package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName

data class PromoCodeInfo(
		@SerializedName("MessageText") val messageText: String? = null
) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is PromoCodeInfo) return false

		if (messageText != other.messageText) return false

		return true
	}

	override fun hashCode(): Int {
		return messageText?.hashCode() ?: 0
	}

	override fun toString(): String {
		return "PromoCodeInfo(messageText=$messageText)"
	}

}

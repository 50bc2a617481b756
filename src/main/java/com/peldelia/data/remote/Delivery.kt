/*
 * Gson model of a delivery slot: date and start and end hours as strings, plus a numeric
 * TimeRangeId.
 */
package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName

data class Delivery(
	@SerializedName("Date")
	var date: String,

	@SerializedName("EndHour")
	var endHour: String,

	@SerializedName("StartHour")
	var startHour: String,

	@SerializedName("TimeRangeId")
	var timeRangeId: Int
)

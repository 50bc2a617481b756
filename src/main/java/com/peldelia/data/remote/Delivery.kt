package com.peldelia.data.remote

import e9.c_2

/**
 * The hours are plain strings, while timeRangeId is a required Int.
 */
data class Delivery(
	@c_2("Date")
	var date: String,

	@c_2("EndHour")
	var endHour: String,

	@c_2("StartHour")
	var startHour: String,

	@c_2("TimeRangeId")
	var timeRangeId: Int
)

/*
 * Carries the code, message, name and value strings of a media update detail; all four must be
 * present and non-null.
 */
package ru.renlero.seller.products.editCreate.media.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateMediaDetailsDTO(
	@Json(name = "code")
	val code: String,
	@Json(name = "message")
	val message: String,
	@Json(name = "name")
	val name: String,
	@Json(name = "value")
	val value: String
)

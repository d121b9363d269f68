/*
 * JSON model of one video error, with required string keys code and message.
 */
package ru.renlero.seller.products.editCreate.create.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetProductCopyMediaVideoErrorDTO(@Json(name = "code") val code: String, @Json(name = "message") val message: String)

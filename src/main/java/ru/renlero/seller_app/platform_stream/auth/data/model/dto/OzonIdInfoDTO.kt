package ru.renlero.seller_app.platform_stream.auth.data.model.dto

import com.squareup.moshi.JsonClass

/**
 * A generated adapter handles this class, and phone is required and non-null.
 */
@JsonClass(generateAdapter = true)
data class OzonIdInfoDTO(val phone: String)

package ru.renlero.seller_app.platform_stream.auth.data.model.dto

import com.squareup.moshi.JsonClass

/**
 * A generated adapter handles this class; id and phone are required and non-null.
 */
@JsonClass(generateAdapter = true)
data class OzonIdInfoDTO(val id: String, val phone: String)

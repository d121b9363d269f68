/*
 * Immutable reason record with a key and two body payloads, read from JSON under key, main and
 * change_company, and parcelable between Android components.
 */
package ru.renlero.seller_app.platform_stream.api.auth.domain.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class UnsupportedReasonVO(
    @Json(name = "key") val key: String,
    @Json(name = "main") val main: ReasonBodyVO,
    @Json(name = "change_company") val changeCompany: ReasonBodyVO
) : Parcelable

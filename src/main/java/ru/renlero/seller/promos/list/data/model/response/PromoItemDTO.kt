/*
 * One promotion entry in the list response. Non-null properties without defaults must be supplied.
 * decorationUrl and participatedProductCount fall back to null and 0, and labels holds
 * PromoBadgeDTO entries.
 */
package ru.renlero.seller.promos.list.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime
import ru.renlero.seller.promos.common.data.model.response.PromoBadgeDTO

/**
 * A missing participated_product_count gives 0, but the generated adapter rejects an explicit JSON
 * null for it.
 */
@JsonClass(generateAdapter = true)
data class PromoItemDTO(
    @Json(name = "title") val title: String,
    @Json(name = "can_edit_product_range") val canEditProductRange: Boolean,
    @Json(name = "end_at") val dateEnd: LocalDateTime,
    @Json(name = "start_at") val dateStart: LocalDateTime,
    @Json(name = "decoration_url") val decorationUrl: String? = null,
    @Json(name = "freeze_at") val freezeDate: LocalDateTime?,
    @Json(name = "id") val id: Int,
    @Json(name = "is_participated") val isParticipated: Boolean,
    @Json(name = "participated_product_count") val participatedProductCount: Int = 0,
    @Json(name = "labels") val labels: List<PromoBadgeDTO>
)

package ru.renlero.seller_app.promos.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

/**
 * Model class of Promo.
 *
 * @param badges Badges of the Promo.
 * @param canEditProductRange Whether the product range can be edited.
 * @param dateStart Promo start date.
 * @param dateEnd Promo end date.
 * @param freezeDate Promo freeze date.
 * @param id ID of the promo.
 * @param isParticipated Participation flag of the Promo.
 * @param participatedProductCount Product count in the Promo.
 * @param title Promo title.
 * @param decorationUrl Promo decoration URL.
 */
@JsonClass(generateAdapter = true)
data class PromoItemDTO(
    @Json(name = "title") val title: String,
    @Json(name = "badges") val badges: List<PromoBadgeDTO>,
    @Json(name = "can_edit_product_range") val canEditProductRange: Boolean,
    @Json(name = "end_at") val dateEnd: LocalDateTime,
    @Json(name = "start_at") val dateStart: LocalDateTime,
    @Json(name = "decoration_url") val decorationUrl: String? = null,
    @Json(name = "freeze_at") val freezeDate: LocalDateTime?,
    @Json(name = "id") val id: Int,
    @Json(name = "is_participated") val isParticipated: Boolean,
    @Json(name = "participated_product_count") val participatedProductCount: Int?,
)

/*
 * Holds one promotion's detail as decoded from JSON by PromoDetailDTOJsonAdapter, which fills the
 * start_at and end_at strings and leaves dateStart and dateEnd at their defaults.
 */
package ru.renlero.seller.promos.detail.master.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime
import ru.renlero.seller.promos.common.data.model.response.PromoBadgeDTO

/**
 * dateStart and dateEnd are skipped by JSON and default to LocalDateTime.now() at construction
 * time; they are vars, so code after decoding can replace them. freezeDate is the only nullable
 * field, and the only one with a default that JSON can supply.
 */
@JsonClass(generateAdapter = true)
data class PromoDetailDTO(
    @Json(name = "id") val id: Int,
    @Json(name = "title") val title: String,
    @Json(name = "action_type") val actionType: String,
    @Json(name = "labels") val labels: List<PromoBadgeDTO>,
    @Json(ignore = true) var dateStart: LocalDateTime = LocalDateTime.now(),
    @Json(name = "start_at") val dateStartRaw: String,
    @Json(ignore = true) var dateEnd: LocalDateTime = LocalDateTime.now(),
    @Json(name = "end_at") val dateEndRaw: String,
    @Json(name = "freeze_at") val freezeDate: LocalDateTime? = null,
    @Json(name = "description") val description: String,
    @Json(name = "can_edit_product_range") val canEditProductRange: Boolean,
    @Json(name = "is_participated") val isParticipated: Boolean,
    @Json(name = "is_stock_required") val isStockRequired: Boolean,
    @Json(name = "participated_product_count") val participatedProductCount: Int,
    @Json(name = "highlights") val highlights: List<PromoHighlightsItemDTO>
)

/*
 * Holds the full details of one promo read from JSON, mapping snake_case keys to Kotlin property
 * names and nesting lists of badges, highlights and segment groups. freezeDate is the only
 * nullable property and the only one with a default.
 */
package ru.renlero.seller_app.promos.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

/**
 * The three LocalDateTime properties need a LocalDateTime adapter registered with the Moshi
 * instance, because Moshi has none built in.
 */
@JsonClass(generateAdapter = true)
data class PromoDetailDTO(
    @Json(name = "id")
    val id: Int,

    @Json(name = "title")
    val title: String,

    @Json(name = "badges")
    val badges: List<PromoBadgeDTO>,

    @Json(name = "start_at")
    val dateStart: LocalDateTime,

    @Json(name = "end_at")
    val dateEnd: LocalDateTime,

    @Json(name = "freeze_at")
    val freezeDate: LocalDateTime? = null,

    @Json(name = "description")
    val description: String,

    @Json(name = "can_edit_product_range")
    val canEditProductRange: Boolean,

    @Json(name = "is_participated")
    val isParticipated: Boolean,

    @Json(name = "participated_product_count")
    val participatedProductCount: Int,

    @Json(name = "highlights")
    val highlights: List<PromoHighlightsItemDTO>,

    @Json(name = "segment_groups")
    val segmentGroups: List<PromoSegmentGroupDTO>,
)

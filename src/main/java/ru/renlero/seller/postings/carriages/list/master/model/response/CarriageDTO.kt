/*
 * Describes one carriage as the server sends it: its id, posting and packaged counts, delivery
 * method id, tpl provider name and icon URL, first-mile type, warehouse, status,
 * entrusted-acceptance flag and an optional error list. Each @Json name is the wire key that
 * CarriageDTOJsonAdapter reads and writes.
 */
package ru.renlero.seller.postings.carriages.list.master.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.seller.postings.carriages.common.data.model.response.CarriageStatusDTO
import ru.renlero.seller_app.core.network.adapters.qualifiers.SkipBadElements

/**
 * Every property except errors is non-null, so a payload that lacks any other key or carries null
 * for it fails to parse; errors alone may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class CarriageDTO(
    @Json(name = "carriage_id")
    val carriageId: String,
    @Json(name = "carriage_postings_count")
    val postingsCount: Int,
    @Json(name = "delivery_method_id")
    val deliveryMethodId: String,
    @Json(name = "mandatory_packaged_count")
    val mandatoryPackagedCount: Int,
    @Json(name = "optional_packaged_count")
    val optionalPackagedCount: Int,
    @Json(name = "mandatory_postings_count")
    val mandatoryPostingsCount: Int,
    @Json(name = "tpl_provider_name")
    val tplProviderName: String,
    @Json(name = "tpl_provider_icon_url")
    val tplProviderIconUrl: String,
    @Json(name = "first_mile_type")
    val firstMileType: FirstMileTypeDTO,
    @Json(name = "warehouse_id")
    val warehouseId: String,
    @Json(name = "warehouse_name")
    val warehouseName: String,
    @Json(name = "errors")
    @SkipBadElements
    val errors: List<ErrorsDTO>?,
    @Json(name = "carriage_status")
    val carriageStatus: CarriageStatusDTO,
    @Json(name = "has_entrusted_acceptance")
    val hasEntrustedAcceptance: Boolean,
)

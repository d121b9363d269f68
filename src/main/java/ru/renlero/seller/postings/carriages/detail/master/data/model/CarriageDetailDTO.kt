/*
 * Holds the carriage detail record that Moshi reads from and writes to JSON, with each Kotlin
 * property bound to a snake_case key through @Json. Only containersCount is nullable. Every other
 * property, including the nested CancelAvailability object, must be present and non-null, or the
 * matching adapter in this package rejects the whole record. CancelAvailability pairs a cancel
 * flag with a reason string and is decoded by its own adapter.
 */
package ru.renlero.seller.postings.carriages.detail.master.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.renlero.seller.postings.carriages.common.data.model.response.ActTypeDTO
import ru.renlero.seller.postings.carriages.common.data.model.response.CarriageStatusDTO

/**
 * With generateAdapter set, Moshi finds the adapter by a naming convention: the class name plus
 * JsonAdapter, with nested names joined by an underscore. Renaming or moving this class or
 * CancelAvailability must keep the adapter class names in step.
 */
@JsonClass(generateAdapter = true)
data class CarriageDetailDTO(
    @Json(name = "act_type") val actTypeDTO: ActTypeDTO,
    @Json(name = "carriage_id") val carriageId: String,
    @Json(name = "company_id") val companyId: String,
    @Json(name = "containers_count") val containersCount: Int?,
    @Json(name = "created_at") val createdAt: String,
    @Json(name = "delivery_method_id") val deliveryMethodId: String,
    @Json(name = "departure_date") val departureDate: String,
    @Json(name = "external_id") val externalId: String,
    @Json(name = "first_mile_type") val firstMileType: String,
    @Json(name = "id") val id: String,
    @Json(name = "integration_type") val integrationType: String,
    @Json(name = "is_container_label_printed") val isContainerLabelPrinted: Boolean,
    @Json(name = "retry_count") val retryCount: Int,
    @Json(name = "status") val status: CarriageStatusDTO,
    @Json(name = "tpl_provider_id") val tplProviderId: String,
    @Json(name = "updated_at") val updatedAt: String,
    @Json(name = "warehouse_id") val warehouseId: String,
    @Json(name = "is_waybill_enabled") val isWaybillEnabled: Boolean,
    @Json(name = "cancel_availability") val cancelAvailability: CancelAvailability
) {
    /**
     * This object is required and both of its fields are non-null, so a response whose
     * cancel_availability lacks reason fails the parse of the whole carriage.
     */
    @JsonClass(generateAdapter = true)
    data class CancelAvailability(
        @Json(name = "is_cancel_available") val isCancelAvailable: Boolean,
        @Json(name = "reason") val reason: String
    )
}

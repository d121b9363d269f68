package ru.renlero.seller.returns.common.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

/**
 * @param id        Идентификатор возврата
 */
@JsonClass(generateAdapter = true)
data class ReturnDTO(
    @Json(name = "id") val id: String,
    @Json(name = "return_number") val returnNumber: String? = null,
    @Json(name = "return_status") val returnStatus: ReturnStatusDTO,
    @Json(name = "is_unseen") val isUnseen: Boolean,
    @Json(name = "track_number") val trackNumber: String? = null,
    @Json(name = "return_type") val returnType: String? = null,
    @Json(name = "delivery") val delivery: String? = null,
    @Json(name = "product") val product: ReturnProductDTO,
    @Json(name = "return_reason_name") val returnReasonName: String,
    @Json(name = "change_moment") val changeMoment: LocalDateTime,
    @Json(name = "operation_logistic_moment") val operationLogisticMoment: String? = null,
    @Json(name = "posting_number") val postingNumber: String,
    @Json(name = "creation_date") val creationDate: String? = null,
    @Json(name = "warehouse") val warehouse: ReturnWarehouseDTO? = null,
    @Json(name = "timer") val timer: ReturnTimerDTO? = null,
    @Json(name = "tariff_sum") val tariffSum: Int? = null,
    @Json(name = "free_fulfillment_date") val freeFulfillmentDate: String? = null,
)

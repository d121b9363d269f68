/*
 * Describes one posting parsed from JSON, mapping snake_case keys onto Kotlin properties, some
 * renamed, such as in_process_at to dateAccepted. Body properties derive flags and totals from
 * products, each computed once on first access.
 */
package ru.renlero.seller.postings.postings.common.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

/**
 * Non-null keys without a default must be present in the JSON; absent keys with defaults fall
 * back, so relatedPostingNumbers becomes empty rather than null.
 */
@JsonClass(generateAdapter = true)
data class PostingDTO(
    @Json(name = "available_actions")
    val availableActionsList: List<String>?,
    @Json(name = "cutoff")
    val cutoff: LocalDateTime?,
    @Json(name = "in_process_at")
    val dateAccepted: LocalDateTime,
    @Json(name = "delivery_method")
    val deliveryMethod: DeliveryMethodDTO?,
    @Json(name = "id")
    val id: String,
    @Json(name = "products")
    val products: List<PostingProductDTO>,
    @Json(name = "order_id")
    val orderId: String,
    @Json(name = "price")
    val price: Double,
    @Json(name = "status_alias")
    val postingStatus: PostingStatusDTO,
    @Json(name = "status_id")
    val statusId: String,
    @Json(name = "tpl_integration_type")
    val tplIntegrationType: String?,
    @Json(name = "delivery_schema")
    val warehouseType: WarehouseTypeDTO,
    @Json(name = "related_posting_numbers")
    val relatedPostingNumbers: List<String> = emptyList(),
    @Json(name = "is_express")
    val isExpress: Boolean?,
    @Json(name = "delivering_date")
    val deliveringDate: LocalDateTime? = null,
    @Json(name = "last_change_status")
    val lastChangeStatus: LocalDateTime? = null,
    @Json(name = "tracking_number")
    val trackingNumber: String? = null,
    @Json(name = "cancellation")
    val cancellation: PostingCancellationDTO? = null,
    @Json(name = "customer")
    val customer: PostingCustomerInfoDTO? = null,
    @Json(name = "addressee")
    val addressee: PostingAddresseeInfoDTO? = null,
    @Json(name = "courier")
    val courier: PostingCourierInfoDTO? = null,
) {
    // Each flag is true when at least one product has it exactly true; null counts as false and an
    // empty list yields false. Declared outside the constructor, these are left out of equals and
    // copy.
    val isGtdNeeded by lazy {
        products.any { it.isGtdNeeded == true }
    }

    val isCountryNeeded by lazy {
        products.any { it.isCountryNeeded == true }
    }

    val isKmNeeded by lazy {
        products.any { it.isMandatoryMarkRequired == true }
    }

    val isRnptNeeded by lazy {
        products.any { it.isRnptNeeded == true }
    }

    // Total units across all products; quantities 2 and 3 give 5, and an empty list gives 0.
    val exemplarQuantity: Int by lazy {
        products.sumOf { it.quantity }
    }
}

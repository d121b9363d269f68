/*
 * Delivery scheme sent in a returns list request; Moshi is told not to generate an adapter for it.
 */
package ru.renlero.seller.returns.common.data.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class DeliverySchemaDTO {
    FBS, RFBS
}

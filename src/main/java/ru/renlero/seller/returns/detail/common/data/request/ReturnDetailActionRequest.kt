/*
 * Describes the JSON body for an action on a return item: four required values (action, delivery
 * schema, return item id, user id) and five optional ones that default to null.
 */
package ru.renlero.seller.returns.detail.common.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.renlero.seller.returns.common.data.model.dto.DeliverySchemaDTO
import ru.renlero.seller.returns.detail.stepper.data.dto.ReturnValuesDTO

@JsonClass(generateAdapter = true)
data class ReturnDetailActionRequest(
    @Json(name = "action")
    val action: String,
    @Json(name = "comment")
    val comment: String? = null,
    @Json(name = "delivery_schema")
    val deliverySchema: DeliverySchemaDTO,
    @Json(name = "parameters")
    val parameters: List<ReturnValuesDTO>? = null,
    @Json(name = "partial_compensation")
    val partialCompensation: String? = null,
    @Json(name = "return_for_back_way")
    val returnForBackWay: String? = null,
    @Json(name = "return_item_id")
    val returnItemId: String,
    @Json(name = "return_method_description")
    val returnMethodDescription: String? = null,
    @Json(name = "user_id")
    val userId: String
)

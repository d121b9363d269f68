/*
 * One barcode's update result: the barcode, its errors and its operation. Every field is required
 * and non-null.
 */
package ru.renlero.seller.products.common.api.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateBarcodesItemResponse(
  @Json(name = "barcode")
  val barcode: String,
  @Json(name = "errors")
  val errorsDTO: List<UpdateBarcodesItemErrorDTO>,
  @Json(name = "operation")
  val operation: OperationsDTO,
)

/*
 * Moshi model for one product row of a supply. All five fields are nullable strings, quantity
 * included, so absent keys read as null.
 */
package ru.renlero.seller.supplies.detail.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ProductItemDTO(
    @Json(name = "contractor_item_code") val contractorItemCode: String?,
    @Json(name = "icon_path") val iconPath: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "quantity") val quantity: String?,
    @Json(name = "sku") val sku: String?,
)

/*
 * Request body that names a company and a SKU, serialized under the keys company_id and sku.
 */
package ru.renlero.seller_app.chats.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ProductInfoRequest(
        @Json(name = "company_id") val companyId: String,
        @Json(name = "sku") val sku: String
)

package ru.renlero.seller.products.editCreate.attrs.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Тело запроса на обновление общих атрибутов товара. */
@JsonClass(generateAdapter = true)
data class UpdateGeneralAttrsRequest(
    @Json(name = "attributes") val attributes: List<UpdateGeneralAttrsAttrItem>,
    @Json(name = "product_id") val productId: String,
)

package ru.renlero.seller.products.editCreate.attrs.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Один атрибут в запросе на обновление общих атрибутов. */
@JsonClass(generateAdapter = true)
data class UpdateGeneralAttrsAttrItem(
    @Json(name = "id") val id: String,
    @Json(name = "values") val values: List<UpdateGeneralAttrsValues>,
)

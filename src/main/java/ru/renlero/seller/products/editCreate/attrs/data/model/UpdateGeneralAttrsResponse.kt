package ru.renlero.seller.products.editCreate.attrs.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Тело ответа на обновление общих атрибутов товара. */
@JsonClass(generateAdapter = true)
data class UpdateGeneralAttrsResponse(
    @Json(name = "errors") val errors: List<UpdateGeneralAttrsErrorDTO>,
)

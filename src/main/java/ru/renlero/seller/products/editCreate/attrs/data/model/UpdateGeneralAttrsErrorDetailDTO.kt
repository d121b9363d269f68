package ru.renlero.seller.products.editCreate.attrs.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Деталь ошибки для конкретного атрибута в ответе на обновление общих атрибутов. */
@JsonClass(generateAdapter = true)
data class UpdateGeneralAttrsErrorDetailDTO(
    @Json(name = "code") val code: String,
    @Json(name = "message") val message: String,
    @Json(name = "name") val name: String,
    @Json(name = "value") val value: String,
)

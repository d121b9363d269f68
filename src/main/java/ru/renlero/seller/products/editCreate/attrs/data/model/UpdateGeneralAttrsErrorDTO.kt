package ru.renlero.seller.products.editCreate.attrs.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Ошибка верхнего уровня из ответа на обновление общих атрибутов. */
@JsonClass(generateAdapter = true)
data class UpdateGeneralAttrsErrorDTO(
    @Json(name = "code") val code: String,
    @Json(name = "details") val details: List<UpdateGeneralAttrsErrorDetailDTO>,
    @Json(name = "message") val message: String,
)

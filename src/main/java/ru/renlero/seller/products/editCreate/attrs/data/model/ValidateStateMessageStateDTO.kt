/*
 * State code carried by a validation message. Each constant is matched by its @Json name, which is
 * the same as the constant name, so the JSON uses these exact uppercase strings.
 */
package ru.renlero.seller.products.editCreate.attrs.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ValidateStateMessageStateDTO {
    @Json(name = "UNKNOWN")
    UNKNOWN,

    @Json(name = "OK")
    OK,

    @Json(name = "WARNING_EMPTY")
    WARNING_EMPTY,

    @Json(name = "ERROR_EMPTY")
    ERROR_EMPTY,

    @Json(name = "WARNING_OUT_OF_DATE")
    WARNING_OUT_OF_DATE,

    @Json(name = "ERROR_OUT_OF_DATE")
    ERROR_OUT_OF_DATE
}

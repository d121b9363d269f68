/*
 * Severity of a validation message; the JSON strings "warning" and "error" map to these constants
 * through their @Json names.
 */
package ru.renlero.seller.products.editCreate.attrs.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ValidateStateMessageLevelDTO {
    @Json(name = "warning")
    WARNING,

    @Json(name = "error")
    ERROR
}

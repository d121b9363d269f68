/*
 * Group kinds REQUIRED, VARIANT and ADDITIONAL, matched by exact JSON strings through Moshi's
 * built-in enum handling.
 */
package ru.renlero.seller.products.editCreate.attrs.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class GroupTypeDTO {

    @Json(name = "REQUIRED")
    REQUIRED,

    @Json(name = "VARIANT")
    VARIANT,

    @Json(name = "ADDITIONAL")
    ADDITIONAL
}

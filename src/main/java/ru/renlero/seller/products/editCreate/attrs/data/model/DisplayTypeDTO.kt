/*
 * Lists the attribute display types, each mapped through @Json to an identical JSON name; adapter
 * generation is off, so Moshi's standard enum adapter does the mapping.
 */
package ru.renlero.seller.products.editCreate.attrs.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class DisplayTypeDTO {
    @Json(name = "TEXT_BOX")
    TEXT_BOX,

    @Json(name = "TEXT_AREA")
    TEXT_AREA,

    @Json(name = "INTEGER_TEXT_BOX")
    INTEGER_TEXT_BOX,

    @Json(name = "NUMERIC_TEXT_BOX")
    NUMERIC_TEXT_BOX,

    @Json(name = "DROP_DOWN")
    DROP_DOWN,

    @Json(name = "CHECK_BOX")
    CHECK_BOX
}

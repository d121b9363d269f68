/*
 * Lists the two operation kinds; Moshi maps the JSON strings ADDITION and REMOVAL onto these
 * constants.
 */
package ru.renlero.seller.products.common.api.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Suppress("UNCHECKED_CAST")
@JsonClass(generateAdapter = false)
public enum class OperationsDTO {
    @Json(name = "ADDITION")
    ADDITION,
    @Json(name = "REMOVAL")
    REMOVAL,
}

/*
 * Says whether an exemplar can ship or is still being validated.
 */
package ru.renlero.seller.postings.postings.soldaRen.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ExemplarStatusDTO {

    @Json(name = "ship_available")
    SHIP_AVAILABLE,

    @Json(name = "ship_not_available")
    SHIP_NOT_AVAILABLE,

    /**
     * The wire value is validation_in_process, not the constant's name.
     */
    @Json(name = "validation_in_process")
    VALIDATION_IN_PROGRESS
}

/*
 * Names the three states an exemplar check reports, read from the JSON strings processing, passed
 * and failed.
 */
package ru.renlero.seller.postings.postings.soldaRen.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ExemplarProcessDTO {

    @Json(name = "processing")
    PROCESSING,

    @Json(name = "passed")
    PASSED,

    @Json(name = "failed")
    FAILED
}

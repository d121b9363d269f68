/*
 * Names three result cases, each read and written as the lowercase string in its @Json annotation.
 */
package ru.renlero.seller.returns.detail.stepper.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class StepperResultCaseDTO {
    @Json(name = "none") NONE,
    @Json(name = "stepper") STEPPER,
    @Json(name = "complete") COMPLETE
}

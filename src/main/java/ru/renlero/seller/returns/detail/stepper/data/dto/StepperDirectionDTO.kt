/*
 * Lists the two stepper layout directions, parsed from the lowercase JSON names horizontal and
 * vertical.
 */
package ru.renlero.seller.returns.detail.stepper.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class StepperDirectionDTO {
    @Json(name = "horizontal")
    HORIZONTAL,
    @Json(name = "vertical")
    VERTICAL,
}

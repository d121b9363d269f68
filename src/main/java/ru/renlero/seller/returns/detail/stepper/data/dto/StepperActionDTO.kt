/*
 * Lists the six stepper action types. Moshi maps each constant to the lowercase JSON name in its
 * @Json annotation.
 */
package ru.renlero.seller.returns.detail.stepper.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class StepperActionDTO {
    @Json(name = "prev")
    PREV,
    @Json(name = "next")
    NEXT,
    @Json(name = "clear")
    CLEAR,
    @Json(name = "confirm")
    CONFIRM,
    @Json(name = "cancel")
    CANCEL,
    @Json(name = "reload")
    RELOAD,
}

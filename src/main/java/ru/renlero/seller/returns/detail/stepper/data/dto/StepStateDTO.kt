/*
 * Lists the three step states with their lowercase JSON names: default, success and error.
 */
package ru.renlero.seller.returns.detail.stepper.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class StepStateDTO {
    @Json(name = "default")
    DEFAULT,
    @Json(name = "success")
    SUCCESS,
    @Json(name = "error")
    ERROR,
}

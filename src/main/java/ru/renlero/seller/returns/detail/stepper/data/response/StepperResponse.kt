/*
 * Moshi model of the stepper reply: the stepper block may be absent or null, while result_case
 * must be present.
 */
package ru.renlero.seller.returns.detail.stepper.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.seller.returns.detail.stepper.data.dto.StepperDTO
import ru.renlero.seller.returns.detail.stepper.data.dto.StepperResultCaseDTO

@JsonClass(generateAdapter = true)
data class StepperResponse(
    @Json(name = "stepper") val stepper: StepperDTO?,
    @Json(name = "result_case") val resultCase: StepperResultCaseDTO
)

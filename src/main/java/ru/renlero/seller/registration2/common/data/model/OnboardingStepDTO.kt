/*
 * Holds one onboarding step's two required flags: whether it is active and whether it is done.
 */
package ru.renlero.seller.registration2.common.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnboardingStepDTO(
    @Json(name = "is_active") val isActive: Boolean,
    @Json(name = "is_done") val isDone: Boolean
)

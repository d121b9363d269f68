/*
 * Holds the onboarding state sent by the server: the application, whether the contract is done,
 * and four steps, each a pair of active and done flags. Its generated adapter requires every
 * field.
 */
package ru.renlero.seller.registration2.common.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetOnboardingParametersResponse(
    @Json(name = "application") val application: ApplicationDTO,
    @Json(name = "contract_done") val contractDone: Boolean,
    @Json(name = "posting_step") val postingStep: OnboardingStepDTO,
    @Json(name = "product_create_step") val productCreateStep: OnboardingStepDTO,
    @Json(name = "product_stock_step") val productStockStep: OnboardingStepDTO,
    @Json(name = "warehouses_step") val warehousesStep: OnboardingStepDTO
)

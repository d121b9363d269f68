/*
 * Builds one onboarding config from the configs whose feature flags are enabled, plus the common
 * config. Each entry in steps pairs a flag with its config. execute keeps the enabled pairs in
 * list order, appends the common config, then merges the result.
 */
package ru.renlero.seller_app.onboarding.domain

import featureflags.FeatureFlag
import onboardingsteps.OnboardingConfig
import ru.renlero.seller.common.webview.presentation.FastAdapterHelper
import ru.renlero.seller.operationsStream.api.core.OperationsFeatureFlags
import ru.renlero.seller.productsStream.api.core.ProductsFeatureFlags

class GetOnboardingStepsUseCase() {
    val steps: List<Pair<FeatureFlag, OnboardingConfig>> = listOf(
        Pair(OperationsFeatureFlags.RETURNS_LT_TOGGLE, OnboardingConfigs.returnsLtToggle),
        Pair(OperationsFeatureFlags.RETURNS_DETAIL, OnboardingConfigs.returnsDetail),
        Pair(ProductsFeatureFlags.COPYING_OWN_PRODUCT, OnboardingConfigs.copyingOwnProduct),
    )

    fun execute(): OnboardingConfig? {
        val selectedSteps = steps.filter {
            FastAdapterHelper.isEnabled(it.first)
        }.map { it.second }.toMutableList()
        // The common config is appended after the flag-gated ones, so its steps come last and its
        // name ends the joined name.
        selectedSteps += OnboardingConfigs.common
        return when {
            selectedSteps.isEmpty() -> null
            // A single config is returned as it is, without merging.
            selectedSteps.size <= 1 -> selectedSteps.first()
            else -> {
                // Example: if only RETURNS_DETAIL is enabled, the steps are those of returnsDetail
                // followed by common's, and the name is returnsDetail's name, "_", then common's
                // name.
                OnboardingConfig(
                    selectedSteps.flatMapTo(mutableListOf()) { it.steps },
                    selectedSteps.joinToString("_") { it.name }
                )
            }
        }
    }
}

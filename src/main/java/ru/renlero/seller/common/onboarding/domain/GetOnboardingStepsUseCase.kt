/*
 * Enumerates the onboarding variants, each with its own flow and saved key.
 */
package ru.renlero.seller.common.onboarding.domain

import app.onboarding.OnboardingScreens
import onboarding.model.OnboardingFlow
import onboarding.model.OnboardingStep
import ru.renlero.seller.common.onboarding.OnboardingType
import ru.renlero.seller.operationsStream.api.core.OperationsFeatureFlags
import ru.renlero.seller.productsStream.api.core.ProductsFeatureFlags

class GetOnboardingStepsUseCase(
    private val onboardingContentRepository: OnboardingScreens
) {

    // Several flows are merged into one whose name joins all of their names
    fun execute(onboardingType: OnboardingType): OnboardingFlow? =
        mutableListOf<OnboardingFlow>()
            .apply {
                // With MAIN and every flag off the list stays empty, so execute returns null and
                // callers treat it as nothing to show.
                when (onboardingType) {
                    OnboardingType.MAIN -> {
                        // The order of these checks sets both the order of steps in a merged flow
                        // and the order of parts in its joined name.
                        if (ProductsFeatureFlags.PRODUCT_ADDITIONAL_PRICES.isEnabled()) {
                            add(onboardingContentRepository.additionalPrices)
                        }

                        if (OperationsFeatureFlags.RETURNS_DETAIL.isEnabled()) {
                            add(onboardingContentRepository.returnsDetails)
                        }

                        if (OperationsFeatureFlags.RETURNS_ACTIONS.isEnabled()) {
                            add(onboardingContentRepository.returnsActions)
                        }
                    }

                    OnboardingType.ADVERTISING -> {
                        add(onboardingContentRepository.advertising)
                    }
                }
            }
            .takeUnless { it.isEmpty() }
            ?.let { onboardingFlows ->
                when {
                    // For example, flows named A and B give one flow named A_B with A's steps
                    // followed by B's; a single flow is returned as the same object, unchanged.
                    onboardingFlows.size > 1 -> onboardingFlows
                        .joinToString(separator = "_") { it.name }
                        .let { name ->
                            OnboardingFlow(
                                steps = mutableListOf<OnboardingStep>().apply {
                                    repeat(onboardingFlows.size) {
                                        addAll(onboardingFlows[it].steps)
                                    }
                                },
                                name = name
                            )
                        }

                    else -> onboardingFlows.first()
                }
            }
}

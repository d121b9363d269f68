/*
 * Defines two fixed OnboardingFlow samples for previews and snapshots, visible only inside the
 * module. One has one step and the other has three. Every step uses the same drawable and the same
 * texts, and both flows are named "EMPTY", so they differ only in how many steps they have.
 */
package ru.renlero.seller.common.onboarding.presentation.widgets

import ru.renlero.seller_app.R
import onboarding.model.OnboardingFlow
import onboarding.model.OnboardingImage
import onboarding.model.OnboardingStep

internal object OnboardingSamples {
    /**
     * With a single step, page 0 is also the last page, so in the view model OnNext on it finishes
     * at once.
     */
    val singleStepSample = OnboardingFlow(
        steps = listOf(
            OnboardingStep(
                subtitle = "Понятно",
                visual = OnboardingImage(R.drawable.ic_empty_green),
                title = "Для снапшота и для примера",
                description = "Пустой онбординг",
            ),
        ),
        name = "EMPTY",
    )

    /**
     * Its three identical steps give pages 0 to 2. Only page 2 is the last, so this sample
     * exercises the non-final OnNext path.
     */
    val threeStepSample = OnboardingFlow(
        steps = listOf(
            OnboardingStep(
                subtitle = "Понятно",
                visual = OnboardingImage(R.drawable.ic_empty_green),
                title = "Для снапшота и для примера",
                description = "Пустой онбординг",
            ),
            OnboardingStep(
                subtitle = "Понятно",
                visual = OnboardingImage(R.drawable.ic_empty_green),
                title = "Для снапшота и для примера",
                description = "Пустой онбординг",
            ),
            OnboardingStep(
                subtitle = "Понятно",
                visual = OnboardingImage(R.drawable.ic_empty_green),
                title = "Для снапшота и для примера",
                description = "Пустой онбординг",
            )
        ),
        name = "EMPTY",
    )
}

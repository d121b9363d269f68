/*
 * Maps an OnboardingStepDTO to an OnboardingStep that carries the given text provider as its type,
 * plus a status derived from the DTO's flags.
 */
package app.registration.onboarding

import onboarding2.OnboardingStepVO as OnboardingStep
import onboarding2.StepTextProvider
import ru.renlero.seller.registration2.common.data.model.OnboardingStepDTO
import ru.renlero.seller.registration2.onboarding.presentation.model.OnboardingStepStatusVO

object OnboardingStepMapper {

    fun toStepModel(
        textProvider: StepTextProvider,
        stepDto: OnboardingStepDTO,
    ): OnboardingStep {
        // Inactive takes priority: an inactive step is DISABLED even when done, an active done
        // step is DONE, and anything else is READY.
        val status = when {
            stepDto.isActive.not() -> OnboardingStepStatusVO.DISABLED
            stepDto.isDone -> OnboardingStepStatusVO.DONE
            else -> OnboardingStepStatusVO.READY
        }

        return OnboardingStep(
            type = textProvider,
            status = status,
        )
    }
}

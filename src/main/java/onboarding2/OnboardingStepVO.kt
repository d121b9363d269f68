/*
 * Holds one onboarding step's status and open flag, and fetches its six display texts from the
 * step's text provider once, when the value is built.
 */
package onboarding2

import app.core.time.UiText
import ru.renlero.seller.registration2.onboarding.presentation.model.OnboardingStepStatusVO

data class OnboardingStepVO(
    val type: StepTextProvider,
    val status: OnboardingStepStatusVO = OnboardingStepStatusVO.READY,
    val isOpened: Boolean = false
) {

    /**
     * These body properties are outside equals and copy, but copy(status = ...) builds a new
     * value, so the texts follow the new status.
     */
    val title: UiText = type.title(status)
    val description: UiText = type.description(status)
    val firstButtonTitle: UiText = type.firstButtonTitle(status)
    val firstButtonSubtitle: UiText = type.firstButtonSubtitle(status)
    val secondButtonTitle: UiText = type.secondButtonTitle(status)
    val secondButtonSubtitle: UiText = type.secondButtonSubtitle(status)
}

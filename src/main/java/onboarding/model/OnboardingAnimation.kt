/*
 * Onboarding visual backed by a Lottie animation raw resource.
 */
package onboarding.model

import androidx.annotation.RawRes

data class OnboardingAnimation(
    @RawRes val lottieRes: Int
) : OnboardingVisual

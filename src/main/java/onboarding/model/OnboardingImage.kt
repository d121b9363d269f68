/*
 * Onboarding visual shown as a static drawable resource image.
 */
package onboarding.model

import androidx.annotation.DrawableRes

data class OnboardingImage(
    @DrawableRes val resId: Int
) : OnboardingVisual

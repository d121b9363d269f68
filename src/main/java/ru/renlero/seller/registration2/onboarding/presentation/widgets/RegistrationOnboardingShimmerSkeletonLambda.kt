package ru.renlero.seller.registration2.onboarding.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Brush

// Content of the shimmer: draws the skeleton with the brush provided by Shimmer2
@Composable
internal fun RegistrationOnboardingShimmerSkeletonLambda(brush: State<Brush>) {
    // Only forwards the brush. The skeleton layout itself is in RegistrationOnboardingSkeleton.
    RegistrationOnboardingSkeleton(brush)
}

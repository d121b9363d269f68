/*
 * Holds prebuilt composable lambdas: one shows the fullscreen loader inside an animated visibility
 * scope, and two render the registration screen with the preview content and error states.
 */
package ru.renlero.seller.registration2.steps.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import ru.renlero.seller.registration2.steps.presentation.widgets.StepProgressPreviewStates
import ru.renlero.uikit.widgets.FullscreenLoader

val `lambda-1`: @Composable AnimatedVisibilityScope.() -> Unit = {
    FullscreenLoader()
}

/**
 * Loading is false and actions are ignored.
 */
val `lambda-2`: @Composable () -> Unit = {
    RegistrationScreen(StepProgressPreviewStates.contentState, false, {})
}

val `lambda-3`: @Composable () -> Unit = {
    RegistrationScreen(StepProgressPreviewStates.errorState, false, {})
}

/*
 * Holds composable lambdas as top-level values: one shows a full-screen loader inside an
 * AnimatedVisibility block, and two draw RegistrationScreen from fixed preview states.
 */
package ru.renlero.seller.registration.steps.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import ru.renlero.seller.registration.steps.presentation.widgets.StepProgressPreviewStates
import ru.renlero.uikit.widgets.FullscreenLoader

// Content of an AnimatedVisibility block that shows a full-screen loader.
internal val fullscreenLoaderContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    FullscreenLoader()
}

/**
 * Draws the screen from the preview content state, with the keyboard hidden and every action
 * discarded, so no view model is needed.
 */
internal val registrationScreenContentPreview: @Composable () -> Unit = {
    RegistrationScreen(
        state = StepProgressPreviewStates.contentState,
        isKeyboardVisible = false,
        onAction = {}
    )
}

/**
 * Same as the content preview, but fed the error state.
 */
internal val registrationScreenErrorPreview: @Composable () -> Unit = {
    RegistrationScreen(
        state = StepProgressPreviewStates.errorState,
        isKeyboardVisible = false,
        onAction = {}
    )
}

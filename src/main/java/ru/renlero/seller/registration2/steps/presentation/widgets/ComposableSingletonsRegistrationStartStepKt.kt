/*
 * Holds composables that render the registration start step from preview content state. One pair
 * differs only in showEmailFlag, and another renders a heading inside an AnimatedVisibilityScope.
 */
package ru.renlero.seller.registration2.steps.presentation.widgets

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme
import resources.getStringResource
import ru.renlero.seller_app.R

/**
 * The onAction handler is empty, so any interaction in this render does nothing.
 */
@Suppress("unused")
internal val `lambda-2`: @Composable () -> Unit = {
    registrationStartStep(
        state = StepProgressPreviewStates.contentState,
        showEmailFlag = false,
        onAction = {}
    )
}

/**
 * Differs from lambda-2 only in passing showEmailFlag as true.
 */
@Suppress("unused")
internal val `lambda-3`: @Composable () -> Unit = {
    registrationStartStep(
        state = StepProgressPreviewStates.contentState,
        showEmailFlag = true,
        onAction = {}
    )
}

/**
 * Runs with AnimatedVisibilityScope as its receiver and adds 8 dp of top padding after the
 * contentPadding modifier.
 */
@Suppress("unused")
internal val `lambda-4`: @Composable AnimatedVisibilityScope.() -> Unit = {
    Text(
        text = getStringResource(R.string.registration_start_label),
        modifier = contentPadding.padding(top = 8.dp),
        style = OzonTheme.typography.headL
    )
}



/**
 * Takes the same arguments as lambda-2, so both render the start step identically.
 */
@Suppress("unused")
internal val `lambda-5`: @Composable () -> Unit = {
    registrationStartStep(
        state = StepProgressPreviewStates.contentState,
        showEmailFlag = false,
        onAction = {}
    )
}

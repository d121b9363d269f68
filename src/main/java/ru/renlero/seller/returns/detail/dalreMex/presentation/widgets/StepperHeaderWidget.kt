/*
 * Draws a stepper screen as a header followed by its content, each given the same content and
 * action callback.
 */
package ru.renlero.seller.returns.detail.dalreMex.presentation.widgets

import action.Action
import androidx.compose.runtime.Composable
import content.VisualContent

@Composable
fun StepperScreen(
    content: VisualContent.Stepper, onAction: (Action) -> Unit
) {
    // Called first, so the header is emitted before the content.
    StepperHeader(content, onAction)
    StepperContent(content, onAction)
}

@Composable
fun StepperHeader(
    content: VisualContent.Stepper, onAction: (Action) -> Unit
) {

}

@Composable
fun StepperContent(
    content: VisualContent.Stepper,
    onAction: (Action) -> Unit
) {

}

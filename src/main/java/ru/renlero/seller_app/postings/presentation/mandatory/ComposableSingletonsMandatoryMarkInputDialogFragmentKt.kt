/*
 * Compose lambda that renders MandatoryMarkInput from previewState, ignoring every action.
 */
package ru.renlero.seller_app.postings.presentation.mandatory

import androidx.compose.runtime.Composable

val contentLambda: @Composable (() -> Unit) = {
    MandatoryMarkInput(
        state = previewState,
        action = {

        },
    )
}

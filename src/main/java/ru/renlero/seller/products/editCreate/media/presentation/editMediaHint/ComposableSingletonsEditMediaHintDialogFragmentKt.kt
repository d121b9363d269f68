package ru.renlero.seller.products.editCreate.media.presentation.editMediaHint

import androidx.compose.runtime.Composable
import ru.renlero.seller.products.editCreate.media.presentation.editMediaHint.widgets.EditMediaHintScreen

/**
 * Fixed composable contents built from the sample states in EditMediaHintViewStates; no view model
 * feeds them.
 */
object ComposableSingletonsEditMediaHintDialogFragmentKt {

    // Hint screen with sample photo requirements; actions are ignored.
    val photoHintContent: @Composable () -> Unit = {
        EditMediaHintScreen(EditMediaHintViewStates.PHOTO_STATE) {}
    }

    // Hint screen with sample video requirements; actions are ignored.
    val videoHintContent: @Composable () -> Unit = {
        EditMediaHintScreen(EditMediaHintViewStates.VIDEO_STATE) {}
    }
}

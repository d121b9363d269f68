/*
 * Holds six composable lambdas, each rendering NewCancelPostingScreen with one fixed state from
 * CancelPostingPresets and an empty trailing lambda, so the screen can be shown without any
 * handler doing work.
 */
package ru.renlero.seller.postings.postings.cancel.presentation.widget

import androidx.compose.runtime.Composable
import ru.renlero.seller.postings.postings.cancel.presentation.CancelPostingPresets

/**
 * This state comes from calling createState instead of reading a preset constant; another preview
 * below passes true to the same factory.
 */
val newCancelPostingStateFalsePreview: @Composable () -> Unit = {
    NewCancelPostingScreen(CancelPostingPresets.createState(false)) {  }
}

val newCancelPostingInitialPreview: @Composable () -> Unit = {
    NewCancelPostingScreen(CancelPostingPresets.INITIAL) {  }
}

val newCancelPostingStateTruePreview: @Composable () -> Unit = {
    NewCancelPostingScreen(CancelPostingPresets.createState(true)) {  }
}

val newCancelPostingPartialPreview: @Composable () -> Unit = {
    NewCancelPostingScreen(CancelPostingPresets.PARTIAL) {  }
}

val newCancelPostingLoadingPreview: @Composable () -> Unit = {
    NewCancelPostingScreen(CancelPostingPresets.LOADING) {  }
}

val newCancelPostingPartialLoadingPreview: @Composable () -> Unit = {
    NewCancelPostingScreen(CancelPostingPresets.PARTIAL_LOADING) {  }
}

/*
 * Each lambda renders the two-button bottom sheet with one fixed state from TwoButtonDialogs.
 * Every one passes an empty action handler, so taps inside them do nothing.
 */
package ru.renlero.seller_app.common.dialogs.twoButton.presentation

import androidx.compose.runtime.Composable

// Static composable content, one per two-button dialog variant
internal val variantOneLambda: @Composable () -> Unit = {
    TwoButtonsBottomSheetScreen(
        state = TwoButtonDialogs.exitConfirmDialog,
        onAction = {}
    )
}

internal val variantTwoLambda: @Composable () -> Unit = {
    TwoButtonsBottomSheetScreen(
        state = TwoButtonDialogs.exitConfirmDialogDefault,
        onAction = {}
    )
}

internal val variantThreeLambda: @Composable () -> Unit = {
    TwoButtonsBottomSheetScreen(
        state = TwoButtonDialogs.unsavedChangesDialog,
        onAction = {}
    )
}

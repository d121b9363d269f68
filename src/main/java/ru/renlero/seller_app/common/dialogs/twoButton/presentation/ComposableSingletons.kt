package ru.renlero.seller_app.common.dialogs.twoButton.presentation

import androidx.compose.runtime.Composable

// Static composable content, one per two-button dialog variant
internal val variantOneLambda: @Composable () -> Unit = {
    TwoButtonsBottomSheetScreen(
        dialogData = TwoButtonDialogs.exitConfirmDialog,
        onDialogGoBack = {}
    )
}

/**
 * The back callback is a no-op, so these lambdas only render their dialog and never navigate.
 */
internal val variantTwoLambda: @Composable () -> Unit = {
    TwoButtonsBottomSheetScreen(
        dialogData = TwoButtonDialogs.exitConfirmDialogDefault,
        onDialogGoBack = {}
    )
}

internal val variantThreeLambda: @Composable () -> Unit = {
    TwoButtonsBottomSheetScreen(
        dialogData = TwoButtonDialogs.unsavedChangesDialog,
        onDialogGoBack = {}
    )
}

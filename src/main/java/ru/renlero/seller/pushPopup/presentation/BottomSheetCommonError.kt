package ru.renlero.seller.pushPopup.presentation

import androidx.compose.runtime.Composable

/**
 * The sheet shown when saving the settings failed: the negative disclaimer of [saveErrorLambda].
 */
@Composable
internal fun BottomSheetCommonError() {
    saveErrorLambda()
}

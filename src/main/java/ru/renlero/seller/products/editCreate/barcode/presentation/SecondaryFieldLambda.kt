/*
 * Composable content showing BarcodesListScreen with ProductBarcodePreviews.loadingState and
 * sending its actions to SecondaryFieldActionHandler.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation

import androidx.compose.runtime.Composable

internal val SecondaryFieldLambda: @Composable () -> Unit = {
    BarcodesListScreen(ProductBarcodePreviews.loadingState, SecondaryFieldActionHandler)
}

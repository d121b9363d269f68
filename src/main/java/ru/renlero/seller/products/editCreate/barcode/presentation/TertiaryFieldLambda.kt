/*
 * Composable content showing BarcodesListScreen with ProductBarcodePreviews.errorState and sending
 * its actions to TertiaryFieldActionHandler.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation

import androidx.compose.runtime.Composable

internal val TertiaryFieldLambda: @Composable () -> Unit = {
    BarcodesListScreen(ProductBarcodePreviews.errorState, TertiaryFieldActionHandler)
}

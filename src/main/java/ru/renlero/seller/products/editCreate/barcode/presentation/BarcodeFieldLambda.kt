/*
 * Composable content showing BarcodesListScreen with ProductBarcodePreviews.sampleMixedStatuses
 * and sending its actions to BarcodeFieldActionHandler.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation

import androidx.compose.runtime.Composable

internal val BarcodeFieldLambda: @Composable () -> Unit = {
    BarcodesListScreen(ProductBarcodePreviews.sampleMixedStatuses, BarcodeFieldActionHandler)
}

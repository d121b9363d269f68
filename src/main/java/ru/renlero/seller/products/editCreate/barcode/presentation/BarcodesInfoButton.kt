/*
 * Icon button that reports an info click to onEvent.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun BarcodesInfoButton(
    onEvent: (BarcodeAction) -> Unit,
) {
    // The click action is remembered per onEvent, so recompositions reuse it until the callback
    // changes.
    IconButton(
        onClick = remember(onEvent) { BarcodesInfoClickAction(onEvent) },
        content = CircleQuestionIconLambda
    )
}

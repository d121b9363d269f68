/*
 * Composable function object that holds one view state and one action callback. Each invocation
 * calls AddNewBarCodeScreen with exactly those captured values, so the screen is redrawn from the
 * same state.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.addBarcode

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class AddNewBarCodeScreenRecompose(
    private val state: AddNewBarCodeViewState,
    private val onAction: (AddNewBarCodeAction) -> Unit,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    @Composable
    override operator fun invoke(p1: Composer, p2: Int) {
        AddNewBarCodeScreen(state = state, onAction = onAction)
    }
}

/*
 * Maps the offsetY state to an IntOffset with no horizontal shift.
 */
package ru.renlero.seller.products.list.productList.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

import kotlin.math.roundToInt

internal class ProductsScreenOffset(
    private val offsetY: MutableState<Float>
) : (Density) -> IntOffset {
    /**
     * Reads offsetY.value on each call, so later writes to the state show up; for example, 12.6f
     * gives IntOffset(0, 13).
     */
    override fun invoke(density: Density): IntOffset = IntOffset(0, offsetY.value.roundToInt())
}

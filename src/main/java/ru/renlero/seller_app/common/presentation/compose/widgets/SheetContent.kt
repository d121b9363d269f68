/*
 * Wraps textContent in BottomSheetScrollableContainer as its content slot.
 */
package ru.renlero.seller_app.common.presentation.compose.widgets

import androidx.compose.runtime.Composable

internal val sheetContent = @Composable {
    BottomSheetScrollableContainer(
        content = textContent
    )
}

/*
 * Binds one item into a two-argument content lambda, leaving only the dragging flag for the caller
 * to supply.
 */
package ru.renlero.seller_app.core.ui.compose.widget

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal fun selectedContent(
    item: Any?,
    content: @Composable ColumnScope.(item: Any?, isDragging: Boolean) -> Unit,
): @Composable ColumnScope.(isDragging: Boolean) -> Unit = { isDragging ->
    content(item, isDragging)
}

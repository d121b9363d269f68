/*
 * Draws the shared progress indicator centered horizontally inside a column.
 */
package ru.renlero.seller.products.detail.editPrice.presentation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.renlero.seller_app.core.ui.compose.widget.common.Progress

/**
 * The function is declared on ColumnScope because align(Alignment.CenterHorizontally) is only
 * available to children of a Column.
 */
@Composable
private fun ColumnScope.ProgressVisibilityContent() {
    Progress(
        modifier = Modifier
            .align(Alignment.CenterHorizontally),
    )
}

/*
 * Composable that shows the supply list preview by delegating to SupplyListScreenPreview.
 */
package ru.renlero.seller.supplies.list.master.presentation

import androidx.compose.runtime.Composable
import ru.renlero.seller.supplies.list.master.presentation.widgets.SupplyListScreenPreview

@Composable
private fun SupplyListFragmentPreview() {
    SupplyListScreenPreview()
}

package ru.renlero.seller.supplies.detail.presentation.widgets

import androidx.compose.runtime.Composable
import details.SupplyDetailsVO
import ru.renlero.seller.supplies.detail.presentation.DetailAction

// Draws nothing.
@Composable
fun SupplyInfoWidget(state: SupplyDetailsVO?, onAction: (DetailAction) -> Unit) {
}

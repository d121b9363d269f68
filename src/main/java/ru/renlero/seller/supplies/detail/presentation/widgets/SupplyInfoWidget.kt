package ru.renlero.seller.supplies.detail.presentation.widgets

import androidx.compose.runtime.Composable
import supplyinfo.GetCommonAttrInfoUseCaseImpl
import ru.renlero.seller.supplies.detail.presentation.DetailAction

// Draws nothing.
@Composable
fun SupplyInfoWidget(state: GetCommonAttrInfoUseCaseImpl?, onAction: (DetailAction) -> Unit) {
}

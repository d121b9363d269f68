package ru.renlero.seller.returns.detail.dalreMex.presentation.widgets

import action.Action
import androidx.compose.runtime.Composable
import content.VisualContent

@Composable
fun MoneyInputWidget(
    content: VisualContent.MoneyInput, onAction: (Action) -> Unit
) {

}

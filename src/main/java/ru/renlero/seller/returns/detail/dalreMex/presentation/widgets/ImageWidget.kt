package ru.renlero.seller.returns.detail.dalreMex.presentation.widgets

import action.Action
import androidx.compose.runtime.Composable
import content.VisualContent

@Composable
fun ImageWidget(
    content: VisualContent.Image, onAction: (Action) -> Unit
) {

}

package ru.renlero.seller.returns.detail.dalreMex.presentation.widgets

import action.Action
import androidx.compose.runtime.Composable
import content.VisualContent

@Composable
fun HelpLinkWidget(
    content: VisualContent.HelpLink, onAction: (Action) -> Unit
) {

}

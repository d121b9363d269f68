/*
 * Shows a navigation bar with no title and passes its navigation tap to the caller as a
 * TitleWidgetAction.NavigationClick.
 */
package ru.renlero.seller.returns.detail.dalreMex.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import visuallayoutaction.TitleWidgetAction
import visuallayoutmodel.TitleWidgetModel
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarInterface

@Composable
internal fun TitleWidget(
    content: TitleWidgetModel.Content,
    onAction: (TitleWidgetAction) -> Unit,
) {
    // The click lambda is remembered and keyed on onAction, so recompositions reuse one instance
    // until a different handler is passed.
    val onNavigationClick = remember(onAction) { { onAction(TitleWidgetAction.NavigationClick) } }
    NavigationBarInterface(
        null,
        onNavigationClick = onNavigationClick,
    )
}

/*
 * Previews a menu item from shared preview data in the menu screen theme, ignoring clicks.
 */
package ru.renlero.seller.menuScreen.presentation.widgets

import androidx.compose.runtime.Composable
import menu.preview.MenuPreviewData

@Composable
private fun MenuItemWidgetPreview() {
    MenuScreenTheme {
        MenuItemWidget(
            itemViewState = MenuPreviewData.creditItem,
            onMenuItemClick = {}
        )
    }
}

/*
 * Draws the scanner top bar as a navigation bar with the given title, wrapped in a Box.
 */
package ru.renlero.seller_app.core.scanner.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithOptionalIcon

@Composable
fun ScannerTopBar(
    titleText: String,
    showAction: Boolean,
    onBack: () -> Unit = {},
    onClose: () -> Unit = {},
) = Box {
    // The bar's back click calls onClose. onBack and showAction reach only ScannerTopBarActions in
    // the actions slot.
    NavigationBarWithOptionalIcon(
        title = titleText,
        onBackClicked = { onClose() },
        actions = { ScannerTopBarActions(onBack, showAction) },
    )
}

/*
 * Holds a composable lambda that renders ScannerTopBar with a fixed Russian title, no-op back and
 * action handlers, and hasSpace set to false.
 */
package ru.renlero.seller_app.core.scanner.presentation

import androidx.compose.runtime.Composable

@Suppress("all")
val scannerTopBarContent = @Composable {
	ScannerTopBar(
		title = "Отсканируйте код маркировки",
		onBackClick = {},
		onActionIconClick = {},
		hasSpace = false,
	)
}

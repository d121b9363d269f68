/*
 * Holds a composable lambda that renders ScannerRetryButton with a click handler that does
 * nothing.
 */
package ru.renlero.seller_app.core.scanner.presentation

import androidx.compose.runtime.Composable

@Suppress("all")
val scannerRetryButtonContent = @Composable {
	ScannerRetryButton(
		onClick = {},
	)
}

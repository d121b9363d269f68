/*
 * Groups composable lambdas that build a sample ScannerScreen out of fixed parts.
 * scannerScreenContent hands topBarContent and errorContent to the screen as its slot content.
 * Those properties are read inside the lambda body, so they are resolved when the screen composes.
 * The two empty lambdas supply no-op content in the plain and ColumnScope slot shapes.
 */
package ru.renlero.seller_app.core.scanner.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("all")
object ComposableSingletonsScannerScreenKt {

	val emptyContent = @Composable {}

	val emptyColumnContent: @Composable ColumnScope.() -> Unit = {
	}

	val topBarContent = @Composable {
		Column(
			modifier = Modifier,
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start,
		) {
			ScannerTopBar(
				titleText = "Title",
				showAction = true,
			)
			ScannerDescription(text = "Description")
		}
	}

	/**
	 * The ColumnScope receiver makes this fit the errorContent slot. It stacks both snackbars with
	 * 8dp padding and spacing, then places the retry button below them.
	 */
	val errorContent: @Composable ColumnScope.() -> Unit = {
		Column(
			modifier = Modifier,
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start,
		) {
			Column(
				modifier = Modifier.padding(8.dp),
				verticalArrangement = Arrangement.spacedBy(8.dp),
				horizontalAlignment = Alignment.Start,
			) {
				CameraPermissionRevokedSnackbar()
				FailedScanSnackbar(titleText = "Failure occurred", descriptionText = "Error")
			}
			// Called with no arguments, so it relies on ScannerRetryButton's default parameters.
			ScannerRetryButton()
		}
	}

	val scannerScreenContent = @Composable {
		// Both flags are true, and both callbacks do nothing.
		ScannerScreen(
			isDetecting = true,
			isCameraActive = true,
			onQrCodeScanCapture = {},
			onFlashlightClick = {},
			topBar = topBarContent,
			errorContent = errorContent,
		)
	}
}

/*
 * Preview-only composables that render BarcodePrintingScreen with one sample barcode and different
 * BarcodePrintingViewState values: the defaults, loading, the A4 printer type, and A4 with the
 * large label size. The two download previews draw the same A4 screen and then a padded
 * notification, so the download result messages can be checked alongside it.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.barcodePrinting

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.core.time.UiText
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Notification
import ru.renlero.uikit.widgets.NotificationWithButton

@Preview
@Composable
private fun previewDefault() {
	// Uses the default view state; the empty trailing lambda means interactions in the preview do
	// nothing.
	BarcodePrintingScreen(
		barcode = "OZN87568976",
		viewState = BarcodePrintingViewState()
	) {}
}

@Preview
@Composable
private fun previewLoading() {
	// Only the state differs from the default, so this shows the loading rendering.
	BarcodePrintingScreen(
		barcode = "OZN87568976",
		viewState = BarcodePrintingViewState(state = BarcodePrintingStates.Loading)
	) {}
}

@Preview
@Composable
private fun previewA4() {
	BarcodePrintingScreen(
		barcode = "OZN87568976",
		viewState = BarcodePrintingViewState(
			printerType = PrinterType.A4,
		)
	) {}
}

@Preview
@Composable
private fun previewA4Large() {
	// Combines the large label size with A4 and empty text in a single state.
	BarcodePrintingScreen(
		barcode = "OZN87568976",
		viewState = BarcodePrintingViewState(
			barcodeSize = BarcodeSize.Large,
			printerType = PrinterType.A4,
			text = UiText.EMPTY
		)
	) {}
}

@Preview
@Composable
private fun previewDownloadComplete() {
	BarcodePrintingScreen(
		barcode = "OZN87568976",
		viewState = BarcodePrintingViewState(
			printerType = PrinterType.A4
		)
	) {}
	// Emitted after the screen in the same composable, so the notification is drawn in addition to
	// the screen rather than replacing it.
	Box(
		modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp),
	) {
		NotificationWithButton(
			icon = R.drawable.ic_m_download,
			color = OzonTheme.colors.ozTextPrimaryNegative,
			text = stringResource(R.string.product_detail_barcode_printing_download_complete),
			buttonText = stringResource(R.string.product_detail_barcode_printing_open),
			onClick = {},
		)
	}
}

@Preview
@Composable
private fun previewDownloadError() {
	BarcodePrintingScreen(
		barcode = "OZN87568976",
		viewState = BarcodePrintingViewState(
			printerType = PrinterType.A4
		)
	) {}
	Box(
		modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp),
	) {
		// Unlike the completion preview, the error uses a plain Notification with no button.
		Notification(
			icon = R.drawable.ic_m_cancel,
			color = OzonTheme.colors.ozTextPrimaryNegative,
			text = stringResource(R.string.product_detail_barcode_printing_download_error),
		)
	}
}

/*
 * Draws the unsaved-empty-barcode dialog body: a padded, start-aligned column holding only the
 * confirm and close footer, with each button reporting its action through the supplied callback.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.unsavedEmptyBarcodeDialog

import ru.renlero.seller_app.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme

/**
 * Preview renders the dialog under the theme with a no-op callback, so button presses do nothing.
 */
@Preview
@Composable
private fun StatusDescriptionScreen() {
  OzonTheme {
    StatusDescriptionScreen(
      onAction = {}
    )
  }
}

@Composable
internal fun StatusDescriptionScreen(
  onAction: (action: UnsavedEmptyBarcodeDialogAction) -> Unit,
) {
  DialogWrapper {
    Column(
      modifier = Modifier
        .padding(16.dp),
      horizontalAlignment = Alignment.Start
    ) {
      // Confirm maps to OnConfirm and the close button to OnDismiss; both labels come from string
      // resources.
      DialogFooterWrapper(
        onConfirmClick = { onAction(UnsavedEmptyBarcodeDialogAction.OnConfirm) },
        onCancelClick = { onAction(UnsavedEmptyBarcodeDialogAction.OnDismiss) },
        confirmButtonText = stringResource(R.string.confirm_button),
        cancelButtonText = stringResource(R.string.close_button)
      )
    }
  }
}

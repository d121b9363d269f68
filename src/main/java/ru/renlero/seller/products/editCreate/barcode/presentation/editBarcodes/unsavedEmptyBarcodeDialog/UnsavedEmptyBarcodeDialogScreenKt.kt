/*
 * Draws the dialog as a full-width column holding a slide indicator, a title, a description and
 * two full-width buttons. Neither button acts by itself: each one only passes its own
 * UnsavedEmptyBarcodeDialogAction to onAction, and the caller decides what happens.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.unsavedEmptyBarcodeDialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLSecondarySubtitle
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle
import ru.renlero.uikit.widgets.ColumnSpacer
import ru.renlero.uikit.widgets.HeaderSlideIndicator

@Composable
fun StatusDescriptionScreen(onAction: (UnsavedEmptyBarcodeDialogAction) -> Unit) {
    // Padding comes before background, so the secondary background is drawn inside the 16dp side
    // margins, not under them.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(OzonTheme.colors.ozBgSecondary)
    ) {
        ColumnSpacer(8.dp)
        HeaderSlideIndicator()
        ColumnSpacer(20.dp)
        Text(
            text = stringResource(R.string.product_detail_edit_price_exit_dialog_title),
            style = OzonTheme.typography.headM,
            color = OzonTheme.colors.ozTextPrimary,
        )
        Text(
            modifier = Modifier.padding(top = 8.dp),
            text = stringResource(R.string.edit_barcodes_unsaved_dialog_description),
            style = OzonTheme.typography.bodyL,
            color = OzonTheme.colors.ozTextPrimary,
        )
        // This primary button sends OnConfirm.
        AppButtonLWithSubtitle(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            text = stringResource(R.string.product_detail_edit_price_stay_and_continue),
            onClick = remember(onAction) { { onAction(UnsavedEmptyBarcodeDialogAction.OnConfirm) } }
        )
        // This secondary button sends OnDismiss, which leads on to the add-barcode flow.
        AppButtonLSecondarySubtitle(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            text = stringResource(R.string.barcodes_empty_list_button),
            onClick = remember(onAction) { { onAction(UnsavedEmptyBarcodeDialogAction.OnDismiss) } }
        )
    }
}

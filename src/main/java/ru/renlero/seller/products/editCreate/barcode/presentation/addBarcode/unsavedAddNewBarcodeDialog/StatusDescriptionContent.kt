/*
 * Draws the content of the unsaved-barcode exit dialog: a slide indicator, a title, a description
 * and two full-width buttons. It holds no state of its own. Each button press becomes an
 * UnsavedAddNewBarcodeDialogAction passed to the caller's onAction, so the caller decides what
 * happens next, for example the view model's handleAction. All texts read their colours and
 * typography from the app theme, so the content must be shown inside that theme.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.addBarcode.unsavedAddNewBarcodeDialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.renlero.uikit.theme.backgroundSecondary

import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLSecondarySubtitle
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle
import ru.renlero.uikit.widgets.SlideIndicatorColumnScope
import ru.renlero.uikit.widgets.columnSpacerHeight

@Composable
fun StatusDescriptionScreen(
    onAction: (UnsavedAddNewBarcodeDialogAction) -> Unit
) {
    // Modifiers apply in order, so backgroundSecondary receives a width already reduced by 16 dp
    // of padding on each side.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .backgroundSecondary()
    ) {
        // The 8 and 20 spacers put space above the slide indicator and between the indicator and
        // the title.
        columnSpacerHeight(8f)

        SlideIndicatorColumnScope()

        columnSpacerHeight(20f)

        Text(
            text = stringResource(R.string.product_detail_edit_price_exit_dialog_title),
            color = OzonTheme.colors.ozTextPrimary,
            style = OzonTheme.typography.headM
        )

        Text(
            text = stringResource(R.string.product_detail_edit_price_exit_dialog_description),
            modifier = Modifier.padding(top = 8.dp),
            style = OzonTheme.typography.bodyL,
            color = OzonTheme.colors.ozTextPrimary
        )

        // The 16 dp vertical padding also sets the gap between the description and the secondary
        // button. Pressing this button emits StayAndContinue.
        AppButtonLWithSubtitle(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            text = stringResource(R.string.product_detail_edit_price_stay_and_continue),
            onClick = {
                onAction.invoke(UnsavedAddNewBarcodeDialogAction.StayAndContinue)
            }
        )

        // The bottom padding leaves 16 dp under the last button. Pressing it emits
        // ExitWithoutSave.
        AppButtonLSecondarySubtitle(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            text = stringResource(R.string.product_detail_edit_price_exit_without_save),
            onClick = {
                onAction.invoke(UnsavedAddNewBarcodeDialogAction.ExitWithoutSave)
            }
        )
    }
}

@Preview
@Composable
private fun StatusDescriptionScreenPreview() {
    // The theme wrapper supplies the colours and typography the texts read. The empty onAction
    // means taps do nothing in the preview.
    OzonTheme {
        StatusDescriptionScreen(onAction = {})
    }
}

/*
 * Draws the unsaved-changes dialog for barcode editing: a slide indicator, a title, a description
 * and two full-width buttons stacked top to bottom. The composable keeps no state of its own. Each
 * button only reports a fixed UnsavedEditBarcodeDialogAction through the onAction callback. What
 * happens on a tap is decided by whoever supplies that callback, which in the app is the view
 * model's onAction.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.unsavedEditBarcodeDialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLSecondary
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle
import ru.renlero.uikit.widgets.SlideIndicatorColumnScope
import ru.renlero.uikit.widgets.columnSpacerHeight
import ru.renlero.uikit.theme.backgroundSecondary

/**
 * Stateless: the output depends only on string resources and theme values, so it can be previewed
 * with a callback that does nothing.
 */
@Composable
fun StatusDescriptionScreen(
    onAction: (UnsavedEditBarcodeDialogAction) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .backgroundSecondary(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The spacers, 8 then 20, place the slide indicator near the top edge and leave a larger
        // gap above the title.
        columnSpacerHeight(8f)
        SlideIndicatorColumnScope()
        columnSpacerHeight(20f)
        Text(
            text = stringResource(R.string.product_detail_edit_price_exit_dialog_title),
            color = OzonTheme.colors.ozTextPrimary,
            style = OzonTheme.typography.headM,
        )

        // The 8dp top padding separates the description from the title, because the column's Top
        // arrangement adds no spacing between children.
        Text(
            modifier = Modifier.padding(top = 8.dp),
            text = stringResource(R.string.product_detail_edit_price_exit_dialog_description),
            color = OzonTheme.colors.ozTextPrimary,
            style = OzonTheme.typography.bodyL,
        )

        // The primary button asks to stay in editing; its vertical 16dp padding also sets the gap
        // both above it and between it and the secondary button.
        AppButtonLWithSubtitle(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            text = stringResource(R.string.product_detail_edit_price_stay_and_continue),
            onClick = {
                onAction(UnsavedEditBarcodeDialogAction.StayAndContinue)
            }
        )

        // Only bottom padding is set here, since the button above already supplies the 16dp gap
        // between the two.
        AppButtonLSecondary(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            text = stringResource(R.string.product_detail_edit_price_exit_without_save),
            onClick = {
                onAction(UnsavedEditBarcodeDialogAction.ExitWithoutSave)
            }
        )
    }
}

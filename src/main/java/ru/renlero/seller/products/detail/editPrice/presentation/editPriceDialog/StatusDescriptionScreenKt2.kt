/*
 * Lays out the exit-confirmation sheet as one full-width column: a slide indicator at the top, a
 * title and description taken from string resources, then a primary and a secondary button. It
 * reads no view state; its only input is the action callback, and each button reports one fixed
 * action through it.
 */
package ru.renlero.seller.products.detail.editPrice.presentation.editPriceDialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLSecondarySubtitle
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle
import ru.renlero.uikit.widgets.SlideIndicatorColumnScope
import ru.renlero.uikit.widgets.columnSpacerHeight

@Composable
fun StatusDescriptionScreen(onAction: (EditPriceDialogAction) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(OzonTheme.colors.ozBgPrimary),
    ) {
        // The spacers give 8 dp above the slide indicator and 52 dp between it and the title.
        columnSpacerHeight(8.dp)
        SlideIndicatorColumnScope()
        columnSpacerHeight(52.dp)
        Text(
            text = stringResource(R.string.product_detail_edit_price_exit_dialog_title),
            color = OzonTheme.colors.ozTextPrimary,
            style = OzonTheme.typography.headM,
        )
        Text(
            text = stringResource(R.string.product_detail_edit_price_exit_dialog_description),
            modifier = Modifier.padding(top = 8.dp),
            color = OzonTheme.colors.ozTextPrimary,
            style = OzonTheme.typography.bodyL,
        )

        // The primary button sends Stay; its vertical padding puts 16 dp on each side, separating
        // it from the description above and the secondary button below.
        AppButtonLWithSubtitle(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            title = stringResource(R.string.product_detail_edit_price_stay_and_continue),
            onClick = { onAction(EditPriceDialogAction.Stay) },
        )

        // The secondary button sends ExitWithoutSave; its 32 dp bottom padding is the last gap in
        // the column.
        AppButtonLSecondarySubtitle(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 32.dp),
            title = stringResource(R.string.product_detail_edit_price_exit_without_save),
            onClick = { onAction(EditPriceDialogAction.ExitWithoutSave) },
        )
    }
}

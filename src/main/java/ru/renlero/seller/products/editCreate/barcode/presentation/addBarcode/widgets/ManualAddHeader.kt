/*
 * Shows the heading for the manual barcode section in bold, with a disclaimer below it. It emits
 * two sibling elements without a container of its own, so the caller's layout decides how they are
 * arranged.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.addBarcode.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Disclaimer

@Composable
internal fun ManualAddHeader() {
    Text(
        text = stringResource(R.string.barcode_add_new_barcode_manual_add_label),
        modifier = Modifier.padding(start = 16.dp),
        style = OzonTheme.typography.bodyLBold,
        color = OzonTheme.colors.ozTextPrimary,
    )
    // The 8dp top padding separates the disclaimer from the heading only when the parent stacks
    // them vertically.
    Disclaimer(
        modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
        text = stringResource(R.string.barcode_add_new_barcode_manual_add_disclaimer_text),
    )
}

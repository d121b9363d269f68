/*
 * Shows the title and disclaimer text for adding a barcode manually.
 */
package ru.renlero.seller_app.products.presentation.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Disclaimer
import ru.renlero.uikit.widgets.DisclaimerType

@Composable
fun ManualAddHeader() {
    // Title and disclaimer are emitted as two siblings with no container of their own, so the
    // caller's layout decides how they stack.
    Text(
        modifier = Modifier.padding(start = 16.dp),
        text = stringResource(R.string.barcode_add_new_barcode_manual_add_label),
        style = OzonTheme.typography.title,
        color = OzonTheme.colors.textPrimary
    )
    // The disclaimer is padded on all sides, while the title is padded at the start only, which
    // leaves space between the two.
    Disclaimer(
        text = stringResource(R.string.barcode_add_new_barcode_manual_add_disclaimer_text),
        modifier = Modifier.padding(all = 16.dp),
        type = DisclaimerType.NORMAL
    )
}

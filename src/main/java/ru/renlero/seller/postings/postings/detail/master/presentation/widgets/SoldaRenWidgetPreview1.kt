/*
 * Renders SoldaRenWidget in OzonTheme for the IDE preview, with a click handler that does nothing.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
fun SoldaRenWidgetPreview() {
    OzonTheme {
        SoldaRenWidget(onClick = {})
    }
}

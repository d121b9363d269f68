/*
 * Composes topWidgetPreviewTwo inside the OzonTheme wrapper and takes no arguments or state.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation.widgets

import androidx.compose.runtime.Composable
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun DetailTopWidgetCancelAndFboPreview() {
    OzonTheme {
        topWidgetPreviewTwo()
    }
}

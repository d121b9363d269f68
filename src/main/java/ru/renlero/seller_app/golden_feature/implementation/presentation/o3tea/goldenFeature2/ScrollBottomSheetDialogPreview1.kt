/*
 * Shows ScrollBottomSheetDialogTest with previewScrollState and a no-op action handler, so refresh
 * and list actions do nothing.
 */
package ru.renlero.seller_app.golden_feature.implementation.presentation.o3tea.goldenFeature2

import androidx.compose.runtime.Composable
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun ScrollBottomSheetDialogPreview() {
    OzonTheme {
        ScrollBottomSheetDialogTest({}, previewScrollState)
    }
}

/*
 * Renders BottomSheetDialogTest by itself, wrapped in the app theme, for a design-time preview.
 */
package ru.renlero.seller_app.golden_feature.implementation.presentation.pagination

import androidx.compose.runtime.Composable
import ru.renlero.uikit.theme.OzonTheme

@OptimizedPreview
@Composable
fun BottomSheetDialogPreview() {
    OzonTheme {
        BottomSheetDialogTest()
    }
}

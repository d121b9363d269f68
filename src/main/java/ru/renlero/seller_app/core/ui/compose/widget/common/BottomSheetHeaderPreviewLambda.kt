/*
 * Renders bottomSheetHeaderPreviewContent inside OzonTheme, which supplies the theme's colours and
 * typography.
 */
package ru.renlero.seller_app.core.ui.compose.widget.common

import androidx.compose.runtime.Composable
import ru.renlero.uikit.theme.OzonTheme

@Composable
private fun BottomSheetHeaderPreview() {
    OzonTheme(
        content = bottomSheetHeaderPreviewContent
    )
}

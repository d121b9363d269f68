/*
 * Renders bottomSheetHeaderPreview320Content inside OzonTheme, so its theme colours and typography
 * resolve.
 */
package ru.renlero.seller_app.core.ui.compose.widget.common

import androidx.compose.runtime.Composable
import ru.renlero.uikit.theme.OzonTheme

@Composable
private fun BottomSheetHeaderPreview320() {
    OzonTheme(
        content = bottomSheetHeaderPreview320Content
    )
}

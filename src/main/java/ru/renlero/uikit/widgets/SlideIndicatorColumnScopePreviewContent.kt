/*
 * Previews the Column-scoped bar, wrapped in a Column because that composable extends ColumnScope
 * and cannot be called elsewhere.
 */
package ru.renlero.uikit.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.renlero.uikit.theme.OzonTheme

private object SlideIndicatorColumnScopePreviewContent {
    @Composable
    operator fun invoke() {
        OzonTheme {
            Column {
                SlideIndicatorColumnScope(modifier = Modifier)
            }
        }
    }
}

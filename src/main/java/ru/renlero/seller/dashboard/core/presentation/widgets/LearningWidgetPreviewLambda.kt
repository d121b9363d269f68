/*
 * Shows LearningWidget in the IDE preview, inside OzonTheme, with a handler that ignores every
 * event.
 */
package ru.renlero.seller.dashboard.core.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
internal fun LearningWidgetPreview() {
    OzonTheme {
        LearningWidget(
            onAction = {},
        )
    }
}

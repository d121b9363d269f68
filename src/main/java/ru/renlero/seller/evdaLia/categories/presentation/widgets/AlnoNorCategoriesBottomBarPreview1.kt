/*
 * Shows the bottom bar in a design-time preview inside the app theme, with the button disabled and
 * a handler that ignores actions.
 */
package ru.renlero.seller.evdaLia.categories.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
fun AlnoNorCategoriesBottomBarPreview() {
    OzonTheme {
        AlnoNorCategoriesBottomBar(
            enabled = false,
            onAction = {}
        )
    }
}

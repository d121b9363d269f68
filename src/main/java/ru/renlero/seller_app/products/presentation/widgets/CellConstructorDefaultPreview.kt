/*
 * Shows CellConstructor in the design preview inside the app theme, with a sample label and
 * unselected state.
 */
package ru.renlero.seller_app.products.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun CellConstructorDefaultPreview() {
    OzonTheme {
        CellConstructor(
            label = "30 минут",
            selected = false,
        )
    }
}

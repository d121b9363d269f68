/*
 * Declares an IDE preview whose OzonTheme block has an empty body, so the theme is applied but no
 * dialog content is drawn.
 */
package ru.renlero.seller.products.editCreate.unsavedProgressDialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

/**
 * Превью для экрана выбора категории.
 */
@Preview(showBackground = true)
@Composable
fun StatusDescriptionScreenCategoryPreview() {
    OzonTheme {

    }
}

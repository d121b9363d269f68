/*
 * Renders CommonListDialogScreen in the Compose preview with a fixed title and three category
 * items over a background.
 */
package ru.renlero.seller_app.common.dialogs.list.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.core.time.UiText

@Preview(showBackground = true)
@Composable
fun CommonListDialogScreenPreview() {
    CommonListDialogScreen(
        CommonListDialogViewState(
            title = UiText.PlainText("Категории товаров"),
            items = listOf("Аптека", "Красота и здоровье", "Одежда")
                .map { UiText.PlainText(it) }
        )
    )
}

/*
 * Design-time preview of the warehouse row in the app theme, with a clickable FBS warehouse and
 * count 10 so the tap handler is enabled. The modifier keeps its default and onAction does
 * nothing.
 */
package ru.renlero.seller_app.products.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller_app.common.data.model.WarehouseType
import ru.renlero.seller_app.products.presentation.model.EditLeftoversWarehouseStock
import ru.renlero.uikit.theme.OzonTheme

@Composable
@Preview
fun CurrentWarehousePreview() {
    OzonTheme {
        CurrentWarehouseContent(
            warehouse =
                EditLeftoversWarehouseStock(
                    id = "1",
                    name = "Склад 1",
                    type = WarehouseType.FBS,
                    isClickable = true,
                ),
            count = 10,
            onAction = {},
        )
    }
}

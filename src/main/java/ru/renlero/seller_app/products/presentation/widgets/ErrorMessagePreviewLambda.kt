/*
 * Renders ErrorMessage inside the app theme for the IDE preview, covering three status and reason
 * pairs. Given the check in ErrorMessage, only the INACTIVE case draws a disclaimer.
 */
package ru.renlero.seller_app.products.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller_app.products.presentation.model.WarehouseStatus
import ru.renlero.uikit.theme.OzonTheme

@Composable
@Preview
fun ErrorMessagePreview() {
    OzonTheme {
        Column() {
            ErrorMessage(
                modifier = Modifier.fillMaxWidth(),
                status = WarehouseStatus.INACTIVE,
                hiddenReason = "Склад неактивен",
            )
            // GONE suppresses the disclaimer even though a reason is given.
            ErrorMessage(
                modifier = Modifier.fillMaxWidth(),
                status = WarehouseStatus.GONE,
                hiddenReason = "Ошибка",
            )
            // An empty reason suppresses the disclaimer regardless of status.
            ErrorMessage(
                modifier = Modifier.fillMaxWidth(),
                status = WarehouseStatus.NOT_FOR_SALE,
                hiddenReason = "",
            )
        }
    }
}

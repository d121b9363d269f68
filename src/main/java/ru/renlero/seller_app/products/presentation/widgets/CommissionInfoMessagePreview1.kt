/*
 * Design-time preview of the commission disclaimer in the app theme, using FBO so the FBO text
 * renders with commission 258 and a no-op handler.
 */
package ru.renlero.seller_app.products.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller_app.common.data.model.WarehouseType
import ru.renlero.uikit.theme.OzonTheme

@Composable
@Preview
fun CommissionInfoMessagePreview() {
    OzonTheme {
        CommissionInfoMessage(
            type = WarehouseType.FBO,
            commission = 258L,
            modifier = Modifier,
            onAction = {},
        )
    }
}

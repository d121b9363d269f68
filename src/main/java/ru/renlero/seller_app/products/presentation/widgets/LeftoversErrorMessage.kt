/*
 * Shows a negative-styled disclaimer containing the hidden reason for a warehouse, or draws
 * nothing.
 */
package ru.renlero.seller_app.products.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.renlero.seller_app.products.presentation.model.WarehouseStatus
import ru.renlero.uikit.theme.LocalSemanticColors
import ru.renlero.uikit.widgets.Disclaimer
import ru.renlero.uikit.widgets.DisclaimerType

@Composable
fun ErrorMessage(modifier: Modifier = Modifier, status: WarehouseStatus?, hiddenReason: String) {
    // Both conditions must hold. GONE with "Ошибка" shows nothing, and so does INACTIVE with "". A
    // null status still shows the disclaimer when a reason is present.
    if (status != WarehouseStatus.GONE && hiddenReason.isNotEmpty()) {
        Disclaimer(
            text = hiddenReason,
            modifier = modifier,
            type = DisclaimerType.NEGATIVE,
            textColor = LocalSemanticColors.current.textNegative,
            iconColor = LocalSemanticColors.current.iconNegative,
        )
    }
}

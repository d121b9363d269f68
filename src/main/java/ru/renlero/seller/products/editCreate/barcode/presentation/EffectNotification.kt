/*
 * Shows one side effect as a notification, taking its icon and text resource from the effect and
 * tinting the icon with the theme's primary negative text colour.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Notification

@Composable
fun EffectNotification(effect: ProductBarcodeEffect) {
    Notification(
        iconRes = effect.iconRes,
        iconTint = OzonTheme.colors.ozTextPrimaryNegative,
        text = stringResource(id = effect.titleRes),
    )
}

/*
 * Stores the error popup content once: a full-width Disclaimer with the cancel drawable, the
 * theme's disclaimer background from LocalSemanticColors and the error text resource, all passed
 * by position rather than by name.
 */
package ru.renlero.seller_app.products.presentation.detail.add_barcode

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.LocalSemanticColors
import ru.renlero.uikit.widgets.Disclaimer
import ru.renlero.uikit.widgets.DisclaimerType

internal val errorPopupContent: @Composable () -> Unit = {
    Disclaimer(
        Modifier.fillMaxWidth(),
        DisclaimerType.POSITIVE,
        R.drawable.ic_m_cancel,
        LocalSemanticColors.current.disclaimerBackground,
        R.string.barcode_add_new_barcode_error_popup
    )
}

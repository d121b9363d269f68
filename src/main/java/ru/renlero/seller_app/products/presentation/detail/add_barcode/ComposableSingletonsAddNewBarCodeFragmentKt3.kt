/*
 * Stores the success popup content once: a full-width positive Disclaimer with the success text
 * resource, its background read from LocalSemanticColors at the moment it is composed, so it
 * follows the current theme.
 */
package ru.renlero.seller_app.products.presentation.detail.add_barcode

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.LocalSemanticColors
import ru.renlero.uikit.widgets.Disclaimer
import ru.renlero.uikit.widgets.DisclaimerType

internal val successPopupContent: @Composable () -> Unit = {
    Disclaimer(
        Modifier.fillMaxWidth(),
        DisclaimerType.POSITIVE,
        backgroundColor = LocalSemanticColors.current.disclaimerBackground,
        textRes = R.string.barcode_add_new_barcode_success_popup
    )
}

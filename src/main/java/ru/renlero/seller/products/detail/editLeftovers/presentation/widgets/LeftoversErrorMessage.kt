/*
 * Shows a negative disclaimer carrying the hidden reason text when there is something to explain
 * and the warehouse status allows it, plus a themed preview.
 */
package ru.renlero.seller.products.detail.editLeftovers.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import ru.renlero.seller.products.detail.productDetail.presentation.model.WarehouseStatus
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Disclaimer
import ru.renlero.uikit.widgets.DisclaimerPreset

@Composable
internal fun LeftoversErrorMessage(modifier: Modifier = Modifier, status: WarehouseStatus?, hiddenReason: String) {
    // A null status counts as not GONE, so the message shows whenever the reason is non-empty; a
    // GONE status or an empty reason renders nothing.
    if (status != WarehouseStatus.GONE && hiddenReason.isNotEmpty()) {
        Disclaimer(
            modifier = modifier,
            preset = DisclaimerPreset.NEGATIVE,
            text = hiddenReason
        )
    }
}

@Preview
@Composable
private fun ErrorMessagePreview() {
    // The preview needs the app theme because the disclaimer draws with it.
    OzonTheme {
        LeftoversErrorMessage(
            status = WarehouseStatus.SHOW,
            hiddenReason = ""
        )
    }
}

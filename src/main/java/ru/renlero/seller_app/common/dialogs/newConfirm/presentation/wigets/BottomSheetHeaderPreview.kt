/*
 * Wraps BottomSheetHeader in OzonTheme with a fixed literal title and an empty close handler, so
 * nothing reacts to taps.
 */
package ru.renlero.seller_app.common.dialogs.newConfirm.presentation.wigets

import androidx.compose.runtime.Composable
import gy.BannerText.BannerTextLiteral
import ru.renlero.uikit.theme.OzonTheme

@Composable
private fun BottomSheetHeaderPreview() {
    OzonTheme {
        BottomSheetHeader(
            title = BannerTextLiteral("Заголовок"),
            onCloseClick = {},
        )
    }
}

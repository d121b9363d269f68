/*
 * Same setup as the other header sample: BottomSheetHeader inside OzonTheme, with a literal title
 * and a close handler that does nothing.
 */
package ru.renlero.seller_app.common.dialogs.newConfirm.presentation.wigets

import androidx.compose.runtime.Composable
import gy.BannerText.BannerTextLiteral
import ru.renlero.uikit.theme.OzonTheme

@Composable
private fun BottomSheetHeaderPreview320() {
    OzonTheme {
        BottomSheetHeader(
            title = BannerTextLiteral("Заголовок"),
            onCloseClick = {},
        )
    }
}

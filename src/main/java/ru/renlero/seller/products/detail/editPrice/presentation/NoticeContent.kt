/*
 * Turns a side-effect message into a notification in the negative text color, and picks where its
 * text comes from by message type.
 */
package ru.renlero.seller.products.detail.editPrice.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Notification

@Composable
private fun NoticeContent(notice: ProductDetailEditPriceMessage) {
    // InternetErrorMessage holds a string resource id that is resolved here, while CancelMessage
    // holds ready text. Any other message kind draws nothing.
    when (notice) {
        is ProductDetailEditPriceMessage.InternetErrorMessage ->
            Notification(
                iconRes = notice.iconRes,
                color = OzonTheme.colors.ozTextPrimaryNegative,
                text = stringResource(id = notice.messageRes),
            )

        is ProductDetailEditPriceMessage.CancelMessage ->
            Notification(
                iconRes = notice.iconRes,
                color = OzonTheme.colors.ozTextPrimaryNegative,
                text = notice.message,
            )

        else -> Unit
    }
}

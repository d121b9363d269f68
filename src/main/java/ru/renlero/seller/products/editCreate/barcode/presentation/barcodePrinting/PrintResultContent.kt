/*
 * Maps a print result onto one of two uikit notification bars, both in the negative primary text
 * colour, with icon and title text taken from the result itself. Only a completed download gets a
 * button, and its click goes straight to the caller's onOpenClick.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.barcodePrinting

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Notification
import ru.renlero.uikit.widgets.NotificationWithButton

/** The printing's result bar: a finished download offers to open the downloads, a failed one only tells. */
@Composable
fun PrintResultContent(printResult: PrintResult, onOpenClick: () -> Unit) {
    // Both branches read iconRes and titleRes from the result; the open button's label is the only
    // fixed string.
    when (printResult) {
        is PrintResult.DownloadComplete -> NotificationWithButton(
            icon = printResult.iconRes,
            color = OzonTheme.colors.ozTextPrimaryNegative,
            text = stringResource(printResult.titleRes),
            buttonLabel = stringResource(R.string.product_detail_barcode_printing_open),
            buttonAction = onOpenClick,
        )
        is PrintResult.DownloadError -> Notification(
            icon = printResult.iconRes,
            color = OzonTheme.colors.ozTextPrimaryNegative,
            text = stringResource(printResult.titleRes),
        )
    }
}

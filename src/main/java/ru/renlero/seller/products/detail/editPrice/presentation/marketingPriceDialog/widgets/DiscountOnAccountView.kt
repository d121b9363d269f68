/*
 * Shows a single-line, ellipsized text with a status chip on the same row, and optionally a
 * secondary subtitle line below it. As a ColumnScope extension it places the row and the subtitle
 * directly into the caller's column, so any spacing above or below is up to the caller.
 */
package ru.renlero.seller.products.detail.editPrice.presentation.marketingPriceDialog.widgets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.ButtonSizeStyle
import ru.renlero.uikit.widgets.ChipWithText
import ru.renlero.uikit.widgets.columnSpacerHeight
import ru.renlero.uikit.widgets.rowSpacerWidth
import app.core.time.UiText

@Composable
fun ColumnScope.DiscountOnAccountView(text: String, subtitle: UiText? = null) {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = text,
            style = OzonTheme.typography.bodyL,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        rowSpacerWidth(8)
        ChipWithText(
            text = stringResource(R.string.marketing_bottom_sheet_ozon_discount_is_active),
            textColor = OzonTheme.colors.ozCtrlPositive,
            backgroundColor = OzonTheme.colors.ozCtrlPositivePale,
            buttonSizeStyle = ButtonSizeStyle.SmallStyle,
        )
    }
    // The subtitle uses the same 16dp horizontal padding as the row, so it lines up under the main
    // text's left edge.
    if (subtitle != null) {
        columnSpacerHeight(2)
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = subtitle.resolveCompose(),
            style = OzonTheme.typography.bodyM,
            color = OzonTheme.colors.ozTextSecondary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

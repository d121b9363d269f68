/*
 * Renders one returned product as a vertical block: a title of up to two lines, then a row with
 * the return number at the start and the price at the end, then optional extra info. Every text
 * arrives as a ready string, so the widget does no number or date formatting of its own. Colors
 * and typography come from the theme object.
 */
package ru.renlero.seller.returns.list.master.presentation.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun ReturnProductItem(modifier: Modifier = Modifier, productTitle: String, returnNumber: String, price: String, additionalInfo: String? = null) {
    Column(modifier = modifier) {
        Text(
            text = productTitle,
            color = OzonTheme.colors.ozTextPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = OzonTheme.typography.bodyLBold

        )

        // A fixed 4 dp gap separates the title from the details row. The same gap appears before
        // the additional info only when that info is present.
        Spacer(modifier = Modifier.height(4.dp))

        // SpaceBetween pushes the return number to the start and the price to the end. Neither
        // text sets maxLines, so long values wrap rather than being cut with an ellipsis.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {

            Text(
                text = returnNumber,
                color = OzonTheme.colors.ozTextSecondary,
                style = OzonTheme.typography.bodyM
            )

            Text(
                text = price,
                color = OzonTheme.colors.ozTextSecondary,
                style = OzonTheme.typography.bodyM
            )

        }

        // When additionalInfo is null nothing is emitted, not even the spacer, so the block ends
        // at the details row with no trailing gap.
        additionalInfo?.let {
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = additionalInfo,
                color = OzonTheme.colors.ozTextSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = OzonTheme.typography.bodyM
            )
        }
    }
}

@Composable
@Preview(showBackground = true)
fun ReturnProductItemPreview() {
    // The preview wraps the item in the theme because the texts read their colors and typography
    // from it.
    OzonTheme {
        ReturnProductItem(
            productTitle = "Ступенчатая пирамида Nimo Treat",
            returnNumber = "Возврат 123789846 от 08.01.2025",
            price = "962,88 ₽",
            additionalInfo = "Мошенничество"
        )
    }
}

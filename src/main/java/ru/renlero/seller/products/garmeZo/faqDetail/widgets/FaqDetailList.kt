/*
 * Renders an unordered list of FAQ items inside a column. FaqDetailList walks the items in order
 * and draws each one through FaqDetailListItem. It puts a 20-unit spacer only between neighbouring
 * items. Each item is a full-width row: a tinted bullet icon, a 12-unit gap, then the item's text.
 */
package ru.renlero.seller.products.garmeZo.faqDetail.widgets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import faq.UnorderedListItemVO
import ru.renlero.seller.products.garmeZo.presentation.data.BulletColor
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight
import ru.renlero.uikit.widgets.rowSpacerWidth

@Composable
fun ColumnScope.FaqDetailList(
    list: List<UnorderedListItemVO>
) {
    list.forEachIndexed { index, item ->
        FaqDetailListItem(
            item
        )

        // Comparing against lastIndex keeps a spacer from trailing the final item, so three items
        // give two gaps. An empty list draws nothing at all.
        if (index != list.lastIndex) {
            columnSpacerHeight(20f)
        }
    }
}

@Composable
fun ColumnScope.FaqDetailListItem(
    item: UnorderedListItemVO
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_bullet_24),
            contentDescription = null,
            tint = when (item.bulletColor) {
                // The when has a branch for each BulletColor case listed here, and each maps to a
                // theme text colour. The icon has a null content description, so only the text
                // carries meaning.
                BulletColor.DEFAULT -> OzonTheme.colors.ozTextPrimary
                BulletColor.RED -> OzonTheme.colors.ozTextSale
                BulletColor.YELLOW -> OzonTheme.colors.ozTextWarning
                BulletColor.GREEN -> OzonTheme.colors.ozTextPositive
            }
        )

        rowSpacerWidth(12f)

        // Weight 1f gives the text whatever width is left after the bullet and gap. Long text then
        // wraps inside the row instead of pushing it wider.
        Text(
            item.text,
            modifier = Modifier.weight(1f),
            color = OzonTheme.colors.ozTextPrimary,
            style = OzonTheme.typography.bodyL
        )
    }
}

/*
 * Renders one product attribute inside a Column: a label in the secondary text color, then a
 * 2-unit spacer, then the attribute's values joined into one string and shown through HtmlText.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.widgets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.productdetail.model.ProductDetailAttributeVO
import ru.renlero.seller_app.core.ui.compose.widget.HtmlText
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight

@Composable
internal fun ColumnScope.AttrItem(
    item: ProductDetailAttributeVO,
    testTag: String? = null,
) {
    Text(
        modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
        color = OzonTheme.colors.ozTextSecondary,
        text = item.label,
        style = OzonTheme.typography.bodyM,
    )
    columnSpacerHeight(2)
    // joinToString uses its default ", " separator, so values ["a", "b"] become "a, b", read as
    // one HTML string; an empty list yields an empty string. A null testTag becomes an empty tag
    // through orEmpty.
    HtmlText(
        htmlString = item.values.joinToString(),
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, bottom = 8.dp)
            .testTag(testTag.orEmpty()),
    )
}

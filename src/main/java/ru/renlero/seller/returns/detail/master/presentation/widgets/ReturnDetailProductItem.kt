/*
 * Renders one returned product as a horizontal row: an image on the left, then a column with the
 * product name, an article line and a divider at the bottom. The composable holds no state of its
 * own. Its only interaction is tapping the name, which sends ReturnDetailAction.ToProductDetails
 * with the product's sku to the caller's onAction handler.
 */
package ru.renlero.seller.returns.detail.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.renlero.seller.returns.common.presentation.widget.ImageWithParanja
import ru.renlero.seller.returns.detail.master.presentation.ReturnDetailAction
import ru.renlero.seller.returns.detail.master.presentation.model.ProductSectionVO
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun ReturnDetailProductItem(
    productInfo: ProductSectionVO,
    onAction: (ReturnDetailAction) -> Unit
) {
    // The test tag lets UI tests find this row. The padding has no bottom value, so the space at
    // the bottom comes from the spacer and divider at the end of the column.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(OzonTheme.colors.ozBgPrimary)
            .padding(start = 16.dp, end = 16.dp, top = 8.dp)
            .testTag("return_detail_product_item"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ImageWithParanja(
            imageUrl = productInfo.productImage,
            height = 60.dp
        )
        Spacer(modifier = Modifier.width(12.dp))
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Clip comes before clickable so the press ripple is cut to the rounded 8dp corners
            // instead of drawing as a plain rectangle.
            Text(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .clickable(onClick = { onAction(ReturnDetailAction.ToProductDetails(productInfo.sku)) }),
                text = productInfo.name,
                style = OzonTheme.typography.bodyLBold,
                color = OzonTheme.colors.ozTextAction
            )
            Spacer(modifier = Modifier.height(2.dp))
            // The format arguments are filled with id first, then sku. The explicit fontSize of
            // 14.sp overrides the size that comes from the bodyM style.
            Text(
                text = stringResource(
                    R.string.returns_detail_product_article,
                    productInfo.id,
                    productInfo.sku
                ),
                fontSize = 14.sp,
                style = OzonTheme.typography.bodyM,
                color = OzonTheme.colors.ozTextSecondary
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The divider sits inside the column, so it starts after the image and spacer instead
            // of spanning the full row.
            Divider(
                color = OzonTheme.colors.ozSeparator
            )
        }
    }
}

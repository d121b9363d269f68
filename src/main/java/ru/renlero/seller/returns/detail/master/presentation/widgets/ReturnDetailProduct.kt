/*
 * Renders one product's section of a return-request screen as a vertical stack on the secondary
 * background: the product item, a price row, an optional posting-number row, an optional reason
 * and comment block, and the image row. All data comes from one ProductSectionVO. User interaction
 * is not handled here; it is forwarded as a ReturnDetailAction through onAction, which is also
 * passed down to the child widgets. The preview wraps the section in OzonTheme with sample data.
 */
package ru.renlero.seller.returns.detail.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.renlero.seller.returns.detail.master.presentation.ReturnDetailAction
import ru.renlero.seller.returns.detail.master.presentation.model.ProductSectionVO
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight

/**
 * Блок с инофрмацией по товару на экране заявки на возврат
 */
@Composable
fun ReturnDetailProduct(
    productInfo: ProductSectionVO,
    onAction: (ReturnDetailAction) -> Unit
) {
    // Colors and typography are read once and shared by every text and divider below.
    val ozonTextColors = OzonTheme.colors
    val typography = OzonTheme.typography
    Column(
        Modifier
            .background(ozonTextColors.ozBgSecondary)
            .fillMaxWidth()
    ) {
        // This 12 dp spacer pairs with the one at the end to give the section equal top and bottom
        // space.
        columnSpacerHeight(12.dp)
        // The item receives the same onAction, so its clicks reach the same handler as the rest of
        // the section.
        ReturnDetailProductItem(productInfo, onAction)
        // SpaceBetween puts the label at the start and the price string, shown as given, at the
        // end.
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                stringResource(R.string.returns_detail_price),
                color = ozonTextColors.ozTextPrimary,
                style = typography.bodyL
            )
            Text(
                productInfo.price,
                color = ozonTextColors.ozTextPrimary,
                style = typography.bodyL
            )
        }
        // The divider is inset only at the start, so it lines up with the 16 dp text padding and
        // runs to the right edge.
        Divider(
            color = ozonTextColors.ozSeparator,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp)
        )
        // The row and its divider exist only when postingNumber is non-null; otherwise the reason
        // block follows the price divider directly.
        productInfo.postingNumber?.let { postingNumber ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    stringResource(R.string.returns_detail_posting_number),
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                    color = ozonTextColors.ozTextPrimary,
                    style = typography.bodyL
                )
                // Clip comes before clickable so the press ripple has rounded corners; padding
                // comes after clickable so the touch target includes the 16/12 dp padding.
                Text(
                    postingNumber,
                    style = typography.bodyL,
                    color = ozonTextColors.ozTextAction,
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .clickable {
                            // Navigation is left to whoever handles ToPostingsDetail.
                            onAction(ReturnDetailAction.ToPostingsDetail(productInfo.postingNumber))
                        }
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                )
            }
            Divider(
                color = ozonTextColors.ozSeparator,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp)
            )
        }
        // The block appears when the reason, the comment or both are present, and is skipped only
        // when both are null.
        if (productInfo.returnReason != null || productInfo.returnComment != null) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
            ) {
                columnSpacerHeight(height = 8.dp)
                // The local copy smart-casts to non-null for Text, and it is reused for the
                // comment branch to decide spacing.
                val returnReason = productInfo.returnReason
                if (returnReason != null) {
                    // The explicit 14 sp overrides the size from bodyL, so labels are smaller and
                    // secondary in color.
                    Text(
                        stringResource(R.string.returns_detail_reason),
                        color = ozonTextColors.ozTextSecondary,
                        fontSize = 14.sp,
                        style = typography.bodyL
                    )
                    columnSpacerHeight(height = 2.dp)
                    Text(
                        returnReason,
                        color = ozonTextColors.ozTextPrimary,
                        style = typography.bodyL
                    )
                }
                productInfo.returnComment?.let {
                    // The 16 dp gap is added only when a reason is shown above; a lone comment
                    // sits right under the 8 dp top spacer.
                    if (returnReason != null) {
                        columnSpacerHeight(height = 16.dp)
                    }
                    Text(
                        stringResource(R.string.returns_detail_customer_comment),
                        color = ozonTextColors.ozTextSecondary,
                        fontSize = 14.sp,
                        style = typography.bodyL
                    )
                    columnSpacerHeight(height = 2.dp)
                    Text(
                        it,
                        color = ozonTextColors.ozTextPrimary,
                        style = typography.bodyL
                    )
                }
                // The bottom 8 dp pairs with the top 8 dp, framing the text block.
                columnSpacerHeight(height = 8.dp)
            }
        }
        // The image row is drawn whether or not the optional parts above are present.
        ReturnDetailImagesRowWidget(productInfo, onAction)
        columnSpacerHeight(height = 12.dp)
    }
}

@Preview
@Composable
fun ReturnDetailProductPreview() {
    // OzonTheme supplies the theme that the section reads its colors and typography from.
    OzonTheme {
        ReturnDetailProduct(
            productInfo = ReturnDetailPreviews.sampleProductDetail(),
            onAction = {}
        )
    }
}

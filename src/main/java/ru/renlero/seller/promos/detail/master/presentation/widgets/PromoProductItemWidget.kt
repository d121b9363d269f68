/*
 * Renders one promotion product as a card row: a thumbnail on the left and, beside it, a column
 * with an optional auto-add chip, the name and offer ID highlighted against the search text, then
 * label–value rows for prices, discount, promo stock and warehouse counts. Every label–value line
 * goes through RowText, which keeps the label on the left and the bold value on the right. The
 * promotion info only decides whether the promo stock row appears and how its value is picked; the
 * item supplies everything shown.
 */
package ru.renlero.seller.promos.detail.master.presentation.widgets

import androidx.activity.result.ThemeBackgrounds
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.promo.PromoProductItem
import ru.renlero.seller.promos.common.data.model.request.ActionType
import ru.renlero.seller.promos.detail.master.presentation.model.PromoDetailInfoVO
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.products.HighlightedText
import ru.renlero.seller_app.core.ui.compose.widget.promos.PromoProductImage
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.ButtonSizeStyle
import ru.renlero.uikit.widgets.ChipWithLeadingIcon
import ru.renlero.uikit.widgets.HorizontalSpacer
import ru.renlero.uikit.widgets.VerticalSpacer
import androidx.compose.ui.res.stringResource

/**
 * Top-level modifiers are built once and shared by every item instead of being rebuilt on each
 * recomposition; this one spaces each RowText from the line above it.
 */
private val topPaddingModifier = Modifier.padding(top = 2.dp)

/**
 * Separates the auto-add chip and the offer ID from what follows them.
 */
private val bottomPaddingModifier = Modifier.padding(bottom = 8.dp)

@Composable
fun PromoProductItemWidget(
    info: PromoDetailInfoVO,
    item: PromoProductItem,
    search: String,
    onClick: (() -> Unit)? = null,
) {
    // Modifier order matters: clickable comes before padding, so the whole card including its 16
    // dp inset is the tap target; with no onClick the handler is disabled and the empty lambda
    // only fills the parameter.
    Row(
        modifier = ThemeBackgrounds.primaryBackground(OzonTheme, currentComposer, 8, Modifier.fillMaxWidth())
            .clickable(enabled = onClick != null, onClick = onClick ?: {})
            .padding(16.dp),
    ) {
        PromoProductImage(imageUrl = item.thumbnail)
        HorizontalSpacer(16.dp)
        Column {
            // Comparing with true treats a null flag like false, so the chip stays hidden.
            if (item.autoAdd == true) {
                ChipWithLeadingIcon(
                    modifier = bottomPaddingModifier,
                    leadingIcon = R.drawable.ic_s_check,
                    leadingIconColor = OzonTheme.colors.ozAccentPrimary,
                    text = stringResource(R.string.promos_product_auto_add),
                    style = ButtonSizeStyle.MediumStyle,
                )
            }
            // Name and offer ID both get the search text as the query, so a match in either is
            // drawn in the bold variant of its base style.
            HighlightedText(
                text = item.name,
                style = OzonTheme.typography.bodyL,
                query = search,
                highlightStyle = OzonTheme.typography.bodyLBold,
                color = OzonTheme.colors.ozTextPrimary,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            VerticalSpacer(4.dp)
            HighlightedText(
                text = item.offerId,
                style = OzonTheme.typography.caption,
                query = search,
                highlightStyle = OzonTheme.typography.captionBold,
                color = OzonTheme.colors.ozTextSecondary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = bottomPaddingModifier,
            )
            RowText(
                text = stringResource(R.string.promos_product_current_price),
                value = MoneyVO.formatCurrency(item.price),
                modifier = topPaddingModifier,
            )
            RowText(
                text = stringResource(R.string.promos_product_price),
                value = MoneyVO.formatCurrency(item.actionPrice),
                color = OzonTheme.colors.ozTextAction,
                modifier = topPaddingModifier
                    .testTag("promo_detail_product_price"),
            )
            // The discount is passed through as a ready string, while the two prices above are
            // formatted from money values by MoneyVO.
            RowText(
                text = stringResource(R.string.promos_product_discount_price),
                value = item.discountPercent,
                color = OzonTheme.colors.ozTextAction,
                modifier = topPaddingModifier
                    .testTag("promo_detail_product_sale"),
            )
            // The promo stock row exists only for stock-discount promotions.
            if (info.actionType == ActionType.STOCK_DISCOUNT) {
                // Example: a null stock becomes a null string, so isNullOrBlank is true and the
                // flag is false; a stock equal to 0 passes the blank check but fails the second
                // test, so only a non-zero stock sets it.
                val isNonEmptyStock = item.actionStock?.toString().isNullOrBlank().not() &&
                        item.actionStock != 0
                // When stock is required, any non-null value is shown. Otherwise a null or
                // zero stock falls back to a dash.
                val stock = if (info.isStockRequired && item.actionStock != null) {
                    stringResource(R.string.promos_product_stock_placeholder, item.actionStock.toString())
                } else if (isNonEmptyStock) {
                    stringResource(R.string.promos_product_stock_placeholder, item.actionStock.toString())
                } else {
                    "–"
                }
                RowText(
                    text = stringResource(R.string.promos_product_action_quantity),
                    value = stock,
                    color = OzonTheme.colors.ozTextAction,
                    modifier = topPaddingModifier,
                )
            }
            // Warehouse counts reuse the promo stock placeholder string and appear for every
            // action type, with no dash fallback.
            RowText(
                text = stringResource(R.string.promos_product_fbo_count),
                value = stringResource(R.string.promos_product_stock_placeholder, item.fboStock),
                modifier = topPaddingModifier,
            )
            RowText(
                text = stringResource(R.string.promos_product_fbs_count),
                value = stringResource(R.string.promos_product_stock_placeholder, item.fbsStock),
                modifier = topPaddingModifier,
            )
        }
    }
}

/**
 * Only the label Text receives the caller's modifier, so padding and test tags land on the label,
 * not the row; weight(1f) lets the label take the leftover width so the value sits at the right
 * edge at its natural size, 12 dp away. A null color falls back to the primary text color.
 */
@Composable
fun RowText(
    text: String,
    value: String,
    color: Color? = null,
    modifier: Modifier = Modifier,
) {
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(
            text = text,
            modifier = modifier.weight(1f),
            color = OzonTheme.colors.ozTextQuaternary,
            style = OzonTheme.typography.caption,
        )
        Text(
            text = value,
            color = color ?: OzonTheme.colors.ozTextPrimary,
            style = OzonTheme.typography.captionBold,
        )
    }
}

@Preview
@Composable
private fun PromoProductItemWidgetPreview() {
    OzonTheme {}
}

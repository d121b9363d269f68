/*
 * Draws one clickable warehouse card for a product's leftovers screen. It shows a title chosen by
 * warehouse type, a status chip, the present leftover count tinted by a leftovers color flag, and
 * a commissions line. A tap sends a WarehouseItemClick action carrying this warehouse to the
 * caller's onAction callback. The enabled flag both allows the click and shows the arrow icon.
 * RFBS warehouses produce no UI at all.
 */
package ru.renlero.seller.products.detail.editLeftovers.presentation.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.detail.productDetail.presentation.model.ProductDetailLeftoversColor as LeftoversColor
import app.productdetail.model.ProductDetailWarehouse
import ru.renlero.seller.products.detail.common.data.model.WarehouseType
import androidx.compose.material.ExperimentalMaterialApi
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailAction
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.ButtonSizeStyle
import ru.renlero.uikit.widgets.ChipWithLeadingIcon
import ru.renlero.uikit.widgets.VerticalSpacer

/**
 * The Surface overload that takes onClick is marked experimental in Material, so the opt-in is
 * required for the call below.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WarehouseCard(
    modifier: Modifier = Modifier,
    warehouse: ProductDetailWarehouse,
    enabled: Boolean,
    onAction: (ProductDetailAction) -> Unit,
) {
    val bgColor = OzonTheme.colors.ozBgSecondary

    // The when is used as a value, so it must cover every WarehouseType. For RFBS the composable
    // returns here, before the Surface is emitted, so the caller gets an empty slot rather than a
    // card.
    val itemTitle = when (warehouse.type) {
        WarehouseType.FBO -> stringResource(R.string.product_detail_warehouse_fbo_label)
        WarehouseType.FBS -> stringResource(R.string.product_detail_warehouse_fbs_label)
        WarehouseType.RFBS -> return
    }

    // Clicks reach onAction only while enabled is true; the whole card is the touch target, and
    // the same warehouse object is passed back unchanged.
    Surface(
        enabled = enabled,
        onClick = {
            onAction(ProductDetailAction.WarehouseItemClick(warehouse))
        },
        modifier = modifier,
        elevation = 8.dp,
        color = bgColor,
        shape = RoundedCornerShape(12.dp),
    ) {
        Column(
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 16.dp,
            ),
        ) {
            Row(
                modifier = Modifier.padding(top = 12.dp, end = 4.dp, bottom = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1f gives the title all width the arrow does not use, so a long title
                // shrinks instead of pushing the arrow out of the row.
                Text(
                    modifier = Modifier.weight(1f),
                    text = itemTitle,
                    style = OzonTheme.typography.bodyLBold,
                    color = OzonTheme.colors.ozTextPrimary,
                )
                // The arrow appears only when the card is clickable, so the visual cue always
                // matches the click state.
                if (enabled) {
                    Icon(
                        painter = painterResource(R.drawable.ic_product_arrow_right),
                        contentDescription = null
                    )
                }
            }


            // Both the icon and the label come from the status object, so a status value fully
            // defines how the chip looks.
            ChipWithLeadingIcon(
                leadingIcon = warehouse.status.iconRes,
                textColor = OzonTheme.colors.ozTextQuaternary,
                text = stringResource(warehouse.status.labelRes),
                style = ButtonSizeStyle.SmallStyle,
            )

            // DEEP keeps the primary text color and PALE switches to the accent color; a new
            // LeftoversColor value needs its own branch here.
            val leftoversTextColor = when (warehouse.leftoversColor) {
                LeftoversColor.DEEP -> OzonTheme.colors.ozTextPrimary
                LeftoversColor.PALE -> OzonTheme.colors.ozAccentPrimary
            }

            VerticalSpacer(28.dp)

            Text(
                text = stringResource(
                    R.string.product_detail_leftovers_count_placeholder,
                    warehouse.leftovers.present
                ),
                style = OzonTheme.typography.bodyL,
                color = leftoversTextColor,
            )

            VerticalSpacer(20.dp)
            Text(
                text = stringResource(R.string.product_detail_commissions),
                style = OzonTheme.typography.bodyM,
                color = OzonTheme.colors.ozTextSecondary,
            )
            VerticalSpacer(2.dp)
            // A null commissions value falls back to the unknown-commissions string; long text
            // stays on one line and is cut with an ellipsis.
            Text(
                text = warehouse.commissions ?: stringResource(R.string.product_detail_warehouse_unknown_commissions),
                style = OzonTheme.typography.bodyL,
                color = OzonTheme.colors.ozTextPrimary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/*
 * Renders one warehouse of the product detail screen as a clickable card with a type title, a
 * badge, the leftovers count and the commission. The composable picks the title string from the
 * warehouse type and returns before drawing anything for RFBS, so that type gets no card. Tapping
 * the card passes an OpenWarehouse action with this same warehouse to the caller's onAction
 * callback, and whoever handles that callback decides what happens next. Colours and typography
 * are read from the theme objects during composition.
 */
package ru.renlero.seller_app.products.presentation.detail.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.firebase_ml.PriceFormatting
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.data.model.WarehouseType
import ru.renlero.seller_app.products.presentation.detail.ProductDetailAction
import ru.renlero.seller_app.products.presentation.detail.ProductDetailAction.OpenWarehouse
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.theme.SemanticColors
import ru.renlero.uikit.widgets.Badge
import ru.renlero.seller_app.products.presentation.detail.widgets.Warehouse

/**
 * The opt-in is needed because the Material Card overload that takes onClick is marked
 * experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WarehouseCard(
    modifier: Modifier = Modifier,
    warehouse: Warehouse,
    onAction: (ProductDetailAction) -> Unit,
) {
    // This when has no else branch, so every WarehouseType value must be listed here, either with
    // a title or with the early return.
    val titleRes = when (warehouse.type) {
        WarehouseType.FBO -> R.string.product_detail_warehouse_fbo_label
        WarehouseType.FBS -> R.string.product_detail_warehouse_fbs_label
        // Returning here exits before Card is emitted, so the caller's modifier is never applied
        // and the card takes no space.
        WarehouseType.RFBS -> return
    }

    Card(
        onClick = { onAction(OpenWarehouse(warehouse)) },
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        backgroundColor = SemanticColors.current.background,
        elevation = 8.dp
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.padding(top = 12.dp, end = 4.dp, bottom = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Weight 1 with fill true gives the title all the width the arrow leaves, which
                // keeps the arrow at the row's end even for a short title.
                Text(
                    text = stringResource(titleRes),
                    modifier = Modifier.weight(1.0f, true),
                    color = OzonTheme.colors.textPrimary,
                    style = OzonTheme.typography.body
                )
                // A null contentDescription marks the arrow as decorative, and the whole card
                // carries the click.
                Image(
                    painter = painterResource(R.drawable.ic_product_arrow_right),
                    contentDescription = null
                )
            }
            // The badge title is a string resource id stored in warehouse.badge, and the colour is
            // passed as a colour resource id, not as a Compose Color.
            Badge(
                text = stringResource(warehouse.badge.title),
                icon = warehouse.badge.icon,
                color = R.color.greyIcon
            )

            // The leftovers count colour depends on the stock status
            val leftoversColor = when (warehouse.status.ordinal) {
                // Ordinal 0 maps to the primary text colour and ordinal 1 to the secondary one.
                0 -> OzonTheme.colors.textPrimary
                1 -> OzonTheme.colors.textSecondary
                else -> throw NoWhenBranchMatchedException()
            }
            // The leftovers count goes through PriceFormatting.s and is then placed into the
            // placeholder string resource.
            Text(
                text = stringResource(
                    R.string.product_detail_leftovers_count_placeholder,
                    PriceFormatting.s(warehouse.leftovers.count)
                ),
                modifier = Modifier.padding(top = 28.dp),
                color = leftoversColor,
                style = OzonTheme.typography.caption
            )
            // This is a fixed heading in the tertiary colour, and its 20dp top padding separates
            // it from the leftovers line.
            Text(text = stringResource(R.string.product_detail_commissions),
                modifier = Modifier.padding(top = 20.dp),
                color = OzonTheme.colors.textTertiary,
                style = OzonTheme.typography.subtitle,
                )
            // With one line and an ellipsis, a long commission string is cut off instead of making
            // the card taller.
            Text(text = stringResource(R.string.product_detail_leftovers_commission_price_placeholder, PriceFormatting.s(warehouse.commission)),
                modifier = Modifier.padding(top = 2.dp),
                color = OzonTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = OzonTheme.typography.caption,
            )
        }
    }
}

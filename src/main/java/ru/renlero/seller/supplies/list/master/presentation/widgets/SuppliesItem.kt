/*
 * Draws one supply as a full-width card in a list. The card shows a row of colored chips for
 * status and an optional timer, then the supply number with its creation date, then labeled blocks
 * for product counts, an optional shipment date and the shipment point. SuppliesItem stacks
 * RcField and InformationBlock with fixed spacers between them. Every visible string is resolved
 * while composing, either from a string resource or from a UiText or badge field of
 * SuppliesItemVO, and colors and typography come from the theme's composition locals.
 */
package ru.renlero.seller.supplies.list.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.core.time.UiText
import ru.renlero.seller.supplies.list.master.presentation.model.SuppliesItemVO
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.ButtonSizeStyle
import ru.renlero.uikit.widgets.ChipWithText
import ru.renlero.uikit.widgets.ColumnSpacerHeight
import ru.renlero.uikit.widgets.RowSpacerWidth

/**
 * Content is left-aligned inside a 16 dp horizontal padding on the secondary background. Vertical
 * spacing comes only from the spacers: 16 at the top, 10 after the chips, 6 between blocks and 10
 * at the bottom.
 */
@Composable
fun SuppliesItem(
    modifier: Modifier = Modifier,
    suppliesItem: SuppliesItemVO
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .background(OzonTheme.colors.ozBgSecondary)
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        ColumnSpacerHeight(16f)
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ){
            // The status chip is always drawn. Its text and both colors are resolved from the
            // badge, so the badge decides how it looks.
            ChipWithText(
                size = ButtonSizeStyle.SmallStyle,
                text = suppliesItem.statusBadge.title.resolveCompose(),
                backgroundColor = suppliesItem.statusBadge.badgeColor.resolve(),
                textColor = suppliesItem.statusBadge.textColor.resolve(),
            )
            // Both the 8 dp gap and the timer chip sit inside let, so a null timerBadge leaves the
            // status chip alone with no trailing gap.
            suppliesItem.timerBadge?.let{timerBadge ->
                RowSpacerWidth(8f)
                ChipWithText(
                    size = ButtonSizeStyle.SmallStyle,
                    text = timerBadge.title.resolveCompose(),
                    backgroundColor = timerBadge.badgeColor.resolve(),
                    textColor = timerBadge.textColor.resolve(),
                )
            }
        }
        ColumnSpacerHeight(10f)
        RcField(
            supplyNumber = suppliesItem.supplyNumber,
            creationDate = suppliesItem.creationDate
        )
        ColumnSpacerHeight(6f)
        InformationBlock(
            labelRes = R.string.supplies_item_products_label,
            value = suppliesItem.articlesUnits
        )
        // This spacer is outside the let below. When shipmentDate is null, it and the one after it
        // add up, so 6 + 6 = 12 dp separates the products block from the shipment point.
        ColumnSpacerHeight(6f)
        suppliesItem.shipmentDate?.let {
            InformationBlock(
                labelRes = R.string.supplies_item_shipment_label,
                value = it
            )
        }
        ColumnSpacerHeight(6f)
        InformationBlock(
            labelRes = R.string.supplies_item_point_of_shipment_label,
            value = suppliesItem.shipmentPoint
        )
        ColumnSpacerHeight(10f)
    }
}

/**
 * Shows a secondary-colored prefix followed by the bold supply number, 2 dp apart, and puts the
 * creation date on the line below.
 */
@Composable
fun RcField(supplyNumber: String, creationDate: String) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.supplies_item_RC_prefix),
                color = OzonTheme.colors.ozTextSecondary,
                style = OzonTheme.typography.bodyM,
            )
            RowSpacerWidth(2f)
            Text(
                text = supplyNumber,
                color = OzonTheme.colors.ozTextPrimary,
                style = OzonTheme.typography.bodyLBold,
            )
        }
        // creationDate is passed as a format argument, so this resource must contain a matching
        // placeholder.
        Text(
            text = stringResource(R.string.supplies_item_from_prefix, creationDate),
            color = OzonTheme.colors.ozTextSecondary,
            style = OzonTheme.typography.bodyM,
        )
    }
}

/**
 * labelRes is passed straight to stringResource, so it must be a string resource id. The label
 * sits 2 dp above the value, which is resolved from UiText.
 */
@Composable
fun InformationBlock(labelRes: Int, value: UiText) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(labelRes),
            color = OzonTheme.colors.ozTextSecondary,
            style = OzonTheme.typography.bodyM,
        )
        ColumnSpacerHeight(2f)
        Text(
            text = value.resolveCompose(),
            color = OzonTheme.colors.ozTextPrimary,
            style = OzonTheme.typography.bodyM,
        )
    }
}

/**
 * This is a preview only. It wraps the sample in the theme because the composables read theme
 * colors and typography, which need that scope.
 */
@Composable
@Preview(showBackground = true)
private fun SuppliesItemPreview() {
    OzonTheme { suppliesItemPreview() }
}

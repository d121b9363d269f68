/*
 * Renders the warehouse row of the leftovers editor: a box icon, a caption, and a line built from
 * the warehouse name and a stock count, with a disclosure arrow when the warehouse can be tapped.
 * When the warehouse is null the composable emits nothing, so callers can pass it without
 * checking. The tap and the arrow both follow the same isClickable flag, and a tap sends
 * EditLeftoversEvent.OnRetryClick through onAction to whoever holds the screen state.
 */
package ru.renlero.seller.products.detail.editLeftovers.presentation.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.detail.editLeftovers.presentation.EditLeftoversEvent
import ru.renlero.seller.products.detail.editLeftovers.presentation.model.EditLeftoversWarehouseStock
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun CurrentWarehouseContent(
    modifier: Modifier = Modifier,
    warehouse: EditLeftoversWarehouseStock?,
    count: Int,
    onAction: (EditLeftoversEvent) -> Unit
) {
    // Everything below sits inside let, so a null warehouse leaves no row, padding or test tag in
    // the layout.
    warehouse?.let {
        // Read once so the click handler and the arrow icon cannot disagree; when false the row
        // ignores taps and shows no arrow.
        val isClickable = warehouse.isClickable
        Row(
            modifier = modifier
                .padding(16.dp)
                .clickable(enabled = isClickable) {
                    onAction(EditLeftoversEvent.OnRetryClick)
                }
                .testTag("products_detail_warehouse_field"),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.ic_icon_box),
                contentDescription = null
            )

            Column(
                modifier = Modifier.padding(start = 14.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    stringResource(R.string.product_detail_edit_leftovers_multiwarehouse_label),
                    style = OzonTheme.typography.bodyM,
                    color = OzonTheme.colors.ozTextSecondary,
                )
                // The format string gets the warehouse name first and the count second; for
                // example, a name "Main" and a count of 12 fill its two placeholders in that
                // order.
                Text(
                    stringResource(
                        R.string.product_detail_edit_leftovers_warehouse_count_label,
                        warehouse.name,
                        count
                    ),
                    style = OzonTheme.typography.bodyL,
                    color = OzonTheme.colors.ozTextPrimary,
                )
            }
            // weight(1f) gives this inner row all the width left after the icon and texts, and End
            // arrangement pins the arrow to the right edge; the space stays reserved even when the
            // arrow is hidden.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                if (isClickable) {
                    Image(
                        painter = painterResource(R.drawable.ic_m_disclosure),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(OzonTheme.colors.ozSeparator)
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun CurrentWarehousePreview() {
    OzonTheme {
        CurrentWarehouseContent(
            warehouse = null,
            count = 0,
            onAction = {}
        )
    }
}

/*
 * Renders a row for the selected warehouse with a box icon, a label, a line built from the
 * warehouse name and a count, and a trailing disclosure icon. Tapping sends
 * EditLeftoversAction.ChangeWarehouse through onAction, and only when the warehouse is marked
 * clickable. A null warehouse draws nothing.
 */
package ru.renlero.seller_app.products.presentation.widgets

import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import com.google.android.play.core.appupdate.v_2
import androidx.compose.ui.res.stringResource
import ru.renlero.seller_app.R
import ru.renlero.seller_app.products.presentation.detail.edit_leftovers.EditLeftoversAction
import ru.renlero.seller_app.products.presentation.model.EditLeftoversWarehouseStock
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun CurrentWarehouseContent(
    modifier: Modifier = Modifier,
    warehouse: EditLeftoversWarehouseStock?,
    count: Int,
    onAction: (EditLeftoversAction) -> Unit,
) {
    // The let block shadows the nullable parameter with a non-null value, so a null warehouse
    // makes this composable emit no UI at all.
    warehouse?.let { warehouse ->
        Row(
            modifier.clickable(
                enabled = warehouse.isClickable,
                onClick = remember(onAction) {
                    { onAction(EditLeftoversAction.ChangeWarehouse) }
                },
            ),
            horizontalArrangement = Arrangement.g,
            verticalAlignment = Alignment.l,
        ) {
            Image(
                painter = painterResource(ru.renlero.seller_app.R.drawable.ic_icon_box),
                contentDescription = null,
            )
            Column(v_2.F(Modifier, 14.dp)) {
                Text(
                    stringResource(R.string.product_detail_edit_leftovers_multiwarehouse_label),
                    style = OzonTheme.typography.sansButtonS,
                    color = OzonTheme.colors.secondary,
                )
                // The count comes from the caller and is not read from the warehouse; it fills the
                // resource after the name.
                Text(
                    stringResource(
                        R.string.product_detail_edit_leftovers_warehouse_count_label,
                        warehouse.name,
                        count,
                    ),
                    style = OzonTheme.typography.sansTextS,
                    color = OzonTheme.colors.textPrimary,
                )
            }
            // weight(1f) gives this row all width left after the icon and column, and the
            // disclosure icon is placed inside that space.
            Row(Modifier.weight(1f), horizontalArrangement = Arrangement.c) {
                Image(
                    painter = painterResource(R.drawable.ic_m_disclosure),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(OzonTheme.colors.iconTint),
                )
            }
        }
    }
}

/*
 * Draws a product's commission breakdown: a header with a warehouse badge, the total commission
 * and a subtitle, then one row per service, then a button that sends CommissionAction.OpenInfo
 * through onAction. CommissionInfo lays out the rows and the button and calls CommissionInfoHeader
 * for the top part. Both turn a min and optional max cost into text the same way: a single
 * currency value when max is null, otherwise the products_detail_commissions_range string. No
 * state is held; every value comes from the ProductCommissionsVO passed in.
 */
package ru.renlero.seller.products.detail.commission.presentation.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import product.commissions.ProductCommissionsVO
import io.sentry.formatPercent
import ru.renlero.seller.products.detail.commission.presentation.CommissionAction
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.products.TextFieldWithHintStyled
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLSecondarySubtitle
import ru.renlero.uikit.widgets.ChipWithText

@Composable
fun CommissionInfo(
    modifier: Modifier = Modifier,
    commissions: ProductCommissionsVO,
    warehouseBadge: String,
    onAction: (CommissionAction) -> Unit,
) {
    val context = LocalContext.current
    Column(modifier = modifier) {
        // The header and service rows share a 16dp start inset; the button below sets its own
        // padding instead.
        Column(modifier = Modifier.padding(start = 16.dp)) {
            CommissionInfoHeader(
                modifier = Modifier,
                commissions = commissions,
                warehouseBadge = warehouseBadge
            )
            // The index is used only to decide the divider; an empty services list draws just the
            // header and the button.
            commissions.services.forEachIndexed { index, item ->
                Box(modifier = Modifier.fillMaxWidth()) {
                    // E.g. min 100 and max null gives formatCurrency(100); min 100 and max 250
                    // fills the range string with formatNumber(100) and formatCurrency(250).
                    val title = if (item.cost.max == null) {
                        MoneyVO.formatCurrency(item.cost.min)
                    } else {
                        stringResource(
                            R.string.products_detail_commissions_range,
                            MoneyVO.formatNumber(item.cost.min),
                            MoneyVO.formatCurrency(item.cost.max)
                        )
                    }
                    // Sub-items get the regular body style and an extra 16dp start indent,
                    // top-level items the bold style, so sub-items read as nested under them.
                    val subsidy = if (item.isSubItem) {
                        OzonTheme.typography.bodyL
                    } else {
                        OzonTheme.typography.bodyLBold
                    }
                    // The cost text goes in as hint and the service name as text; every row but
                    // the last gets a divider, so for three services only indices 0 and 1 draw
                    // one.
                    TextFieldWithHintStyled(
                        hint = title,
                        text = item.name,
                        style = subsidy,
                        modifier = Modifier.padding(
                            start = if (item.isSubItem) 16.dp else 0.dp,
                            top = 8.dp
                        ),
                        withFilledDivider = index < commissions.services.lastIndex
                    )
                    // Copied to a local so the null check smart-casts for formatPercent; rows
                    // without a percent get no chip.
                    val percent = item.percent
                    if (percent != null) {
                        ChipWithText(
                            text = formatPercent(percent),
                            modifier = Modifier
                                .padding(
                                    top = 8.dp,
                                    end = 16.dp
                                )
                                .align(Alignment.CenterEnd)
                        )
                    }
                }
            }
        }
        // Sits outside the padded column, so it spans the full width with its own 16dp side
        // insets.
        AppButtonLSecondarySubtitle(
            text = stringResource(R.string.product_detail_commission_detail_dialog_more_btn),
            onClick = { onAction(CommissionAction.OpenInfo) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 24.dp,
                    end = 16.dp
                )
        )
    }
}

@Composable
fun CommissionInfoHeader(
    modifier: Modifier,
    commissions: ProductCommissionsVO,
    warehouseBadge: String
) {
    Column(modifier = modifier) {
        ChipWithText(
            text = warehouseBadge,
            modifier = Modifier.padding(vertical = 16.dp)
        )
        // Same rule as the service rows: a single currency value without max, otherwise the range
        // string.
        val title = if (commissions.title.max == null) {
            MoneyVO.formatCurrency(commissions.title.min)
        } else {
            stringResource(
                R.string.products_detail_commissions_range,
                MoneyVO.formatNumber(commissions.title.min),
                MoneyVO.formatCurrency(commissions.title.max)
            )
        }
        Text(
            text = title,
            style = OzonTheme.typography.headM,
            color = OzonTheme.colors.ozTextPrimary,
            modifier = Modifier.padding(top = 8.dp)
        )
        Text(
            text = commissions.subtitle,
            style = OzonTheme.typography.bodyL,
            color = OzonTheme.colors.ozTextPrimary
        )
    }
}

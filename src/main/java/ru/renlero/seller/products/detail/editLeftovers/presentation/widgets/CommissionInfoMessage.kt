/*
 * Shows the commission disclaimer on the edit-leftovers screen as a formatted message with an icon
 * and a button. Pressing the button sends OnNavigateBack through onAction. A preview renders it
 * for FBO inside OzonTheme.
 */
package ru.renlero.seller.products.detail.editLeftovers.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import ru.renlero.seller.products.detail.common.data.model.WarehouseType
import ru.renlero.seller.products.detail.editLeftovers.presentation.EditLeftoversEvent
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.DisclaimerWithIcon

import ru.renlero.seller_app.R

@Composable
fun CommissionInfoMessage(
    type: WarehouseType?,
    commissions: String,
    modifier: Modifier,
    onAction: (EditLeftoversEvent) -> Unit
) {
    // The type's enum name fills the first format argument, so FBO yields "FBO". A null type falls
    // back to an empty string instead of failing, and commissions fills the second argument.
    val commissionDisclaimerText = stringResource(
        R.string.product_detail_commission_disclaimer_text_short,
        type?.name.orEmpty(), commissions
    )
    // The test tag is chained after the caller's modifier, so the caller's padding still applies.
    DisclaimerWithIcon(
        modifier = modifier.testTag("products_detail_leftovers_commission_disclaimer"),
        iconRes = R.drawable.ic_m_exclamation,
        text = commissionDisclaimerText,
        buttonLabel = stringResource(R.string.product_detail_commission_fbo_disclaimer_more_btn),
        buttonAction = {
            onAction(
                EditLeftoversEvent.OnNavigateBack
            )
        }
    )
}

@Preview
@Composable
fun CommissionInfoMessagePreview() {
    OzonTheme {
        CommissionInfoMessage(
            type = WarehouseType.FBO,
            commissions = stringResource(id = R.string.product_detail_edit_leftovers_commissions),
            modifier = Modifier,
            onAction = {},
        )
    }
}

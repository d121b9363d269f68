/*
 * Shows a currency-style disclaimer with the commission for a warehouse type and one horizontal
 * popup button. The text resource is chosen by type and formatted with the type name and the
 * commission. The button reports EditLeftoversAction.OpenCommissionInfo through onAction.
 */
package ru.renlero.seller_app.products.presentation.widgets

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.data.model.WarehouseType
import ru.renlero.seller_app.products.presentation.detail.edit_leftovers.EditLeftoversAction
import ru.renlero.uikit.widgets.Disclaimer
import ru.renlero.uikit.widgets.DisclaimerType
import ru.renlero.uikit.widgets.PopupButton
import ru.renlero.uikit.widgets.PopupButtonList

@Composable
fun CommissionInfoMessage(
    type: WarehouseType?,
    commission: Long,
    modifier: Modifier,
    onAction: (EditLeftoversAction) -> Unit,
) {
    // Only FBO picks the FBO text; FBS, any other type and null all use the FBS text. Both get the
    // enum name and then the commission, for example FBO and 258.
    val message =
        stringResource(
            if (type == WarehouseType.FBO) {
                R.string.product_detail_commission_fbo_disclaimer_text
            } else {
                R.string.product_detail_commission_fbs_disclaimer_text
            },
            type?.name.orEmpty(),
            commission,
        )

    val actions =
        listOf(
            PopupButton(
                stringResource(
                    R.string.product_detail_commission_fbo_disclaimer_more_btn
                ),
                remember(onAction) {
                    { onAction(EditLeftoversAction.OpenCommissionInfo) }
                },
            ),
        )

    Disclaimer(
        modifier,
        DisclaimerType.CURRENCY,
        message = message,
        popupButtonList = PopupButtonList(
            actions,
            Orientation.Horizontal,
        ),
    )
}

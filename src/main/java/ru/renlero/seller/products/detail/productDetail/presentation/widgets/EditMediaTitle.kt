/*
 * Builds a one-line media title row with no count. An optional edit button sends
 * ProductDetailAction.EditMediaClick, which is a different action from the one sent by the media
 * header with the count.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailAction
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButton

@Composable
fun EditMediaTitle(canEdit: Boolean, onAction: (ProductDetailAction) -> Unit) {
    Row {
        // Weight and vertical centering let the title fill the free width and stay level with the
        // button.
        Text(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
            text = stringResource(R.string.product_detail_media_title),
            style = OzonTheme.typography.bodyLBold,
        )
        if (canEdit) {
            // The test tag lets UI tests find this button, and the button is composed only when
            // canEdit is true.
            AppButton(
                texColor = OzonTheme.colors.ozTextAction,
                endIcon = R.drawable.ic_s_edit,
                backgroundColor = OzonTheme.colors.ozCtrlPrimaryPale,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .testTag("products_detail_edit_media_button"),
                onClick = { onAction(ProductDetailAction.EditMediaClick) },
            )
        }
    }
}

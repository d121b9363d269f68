/*
 * Builds the header row of the media section. The left column shows a title and a subtitle with
 * the media count. An edit button on the right appears only when canEdit is true, and tapping it
 * sends ProductDetailAction.EditMedia.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import model.MediaBlock
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailAction
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButton

@Composable
fun EditMedia(mediaBlock: MediaBlock, canEdit: Boolean, onAction: (ProductDetailAction) -> Unit) {
    Row {
        // weight(1f) makes the text column take the remaining width, which pushes the button to
        // the end of the row.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            Text(
                text = stringResource(R.string.product_detail_media_title),
                style = OzonTheme.typography.bodyLBold,
            )
            // The number of media items is the format argument of the subtitle string, so three
            // items fill in 3.
            Text(
                text = stringResource(R.string.product_detail_media_subtitle, mediaBlock.media.size),
                color = OzonTheme.colors.ozTextSecondary,
                style = OzonTheme.typography.caption,
            )
        }
        // When editing is not allowed, the row holds only the text column.
        if (canEdit) {
            AppButton(
                texColor = OzonTheme.colors.ozTextAction,
                endIcon = R.drawable.ic_s_edit,
                backgroundColor = OzonTheme.colors.ozCtrlPrimaryPale,
                onClick = { onAction(ProductDetailAction.EditMedia) },
                modifier = Modifier.align(Alignment.CenterVertically),
            )
        }
    }
}

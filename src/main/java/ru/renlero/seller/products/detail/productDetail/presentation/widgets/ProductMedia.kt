/*
 * Renders a product's media section: an edit header, a wrapping grid of photo and color-sample
 * thumbnails, optional rich content and a show-all/hide toggle. The grid, rich content and toggle
 * label all follow mediaBlock.isExpanded, while the expanded parameter is only handed to
 * EditMedia. Clicks are not handled here; they are sent out as ProductDetailAction values through
 * onAction, and the new expansion state arrives back in a later mediaBlock.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.widgets

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import media.MediaBlock
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailAction
import ru.renlero.seller.products.detail.productDetail.presentation.model.ProductDetailMediaContentItem
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButton

@Composable
fun ProductMedia(
    mediaBlock: MediaBlock,
    expanded: Boolean,
    onAction: (ProductDetailAction) -> Unit,
) {
    Box(modifier = Modifier.padding(top = 16.dp)) {
        Column(modifier = Modifier.padding(16.dp)) {
            EditMedia(
                mediaBlock = mediaBlock,
                expanded = expanded,
                onAction = onAction,
            )

            // Recomputed only when mediaBlock.items changes; keeps PHOTO and COLOR_SAMPLE entries
            // and drops every other kind.
            val items =
                remember(mediaBlock.items) {
                    mediaBlock
                        .items
                        .filter { it is ProductDetailMediaContentItem.PHOTO || it is ProductDetailMediaContentItem.COLOR_SAMPLE }
                }

            // Filtering runs before take(3), so five preview entries with two of another kind
            // first yield three photos or samples.
            val previewItems =
                remember(mediaBlock.previewItems) {
                    mediaBlock
                        .previewItems
                        .filter { it is ProductDetailMediaContentItem.PHOTO || it is ProductDetailMediaContentItem.COLOR_SAMPLE }
                        .take(3)
                }

            FlowRow(
                modifier =
                    Modifier
                        .padding(top = 16.dp)
                        .animateContentSize()
                        .fillMaxWidth(),
                mainAxisAlignment = MainAxisAlignment.Start,
                mainAxisSpacing = 8.dp,
                crossAxisSpacing = 8.dp,
            ) {
                // The expansion flag comes from mediaBlock, not from the expanded parameter.
                val appliedItems = if (mediaBlock.isExpanded) items else previewItems

                // Only the first shown thumbnail gets tagAvailable set.
                appliedItems.forEachIndexed { index, item ->
                    ProductMediaPhotoItem(
                        item = item,
                        tagAvailable = index == 0,
                        onAction = onAction,
                    )
                }

                // Checks the unfiltered previewItems, so the add-photo tile appears only when that
                // list has no entries of any kind.
                if (mediaBlock.previewItems.isEmpty()) {
                    // remember(onAction) keeps one lambda instance while onAction is unchanged.
                    ProductMediaEmptyItem(
                        onClick = remember(onAction) { { onAction(ProductDetailAction.AddPhoto) } },
                    )
                }
            }

            // animateContentSize animates the height change when rich content appears or
            // disappears.
            Box(modifier = Modifier.animateContentSize()) {
                if (mediaBlock.isExpanded && mediaBlock.richContent.isNotEmpty()) {
                    ProductMediaRichContent(
                        richs = mediaBlock.richContent,
                        onAction = onAction,
                    )
                }
            }

            // Показывать только если есть "РК" или количество медиа отличается от превью
            if (mediaBlock.richContent.isNotEmpty() || mediaBlock.items.size != mediaBlock.previewItems.size) {
                // The label names the action the next click performs: hide when expanded, show all
                // when collapsed.
                val text = stringResource(
                    if (mediaBlock.isExpanded) {
                        R.string.product_detail_media_hide
                    } else {
                        R.string.product_detail_media_show_all
                    },
                )

                // The button only sends ToggleMediaExpanded; its label changes once a new
                // mediaBlock with the flipped isExpanded arrives.
                AppButton(
                    textColor = OzonTheme.colors.ozTextAction,
                    selectedColor = OzonTheme.colors.ozCtrlPrimaryPale,
                    modifier =
                        Modifier
                            .padding(top = 24.dp)
                            .fillMaxWidth(),
                    text = text,
                    onClick =
                        remember(onAction) {
                            { onAction(ProductDetailAction.ToggleMediaExpanded) }
                        },
                )
            }
        }
    }
}

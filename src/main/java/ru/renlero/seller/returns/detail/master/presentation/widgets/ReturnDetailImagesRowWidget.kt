/*
 * Shows a product's return images as a horizontally scrolling row on a secondary background, where
 * tapping an image reports it to the caller. Each image is drawn by ImageWithParanja and sends a
 * ReturnDetailAction.OnImageClicked carrying that image's URL through onAction, so navigation or
 * zoom is left to whoever supplies the callback.
 */
package ru.renlero.seller.returns.detail.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.renlero.seller.returns.common.presentation.widget.ImageWithParanja
import ru.renlero.seller.returns.detail.master.presentation.ReturnDetailAction
import ru.renlero.seller.returns.detail.master.presentation.model.ProductSectionVO
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.lazyItemSpacerWidth

@Composable
fun ReturnDetailImagesRowWidget(
    productInfo: ProductSectionVO,
    onAction: (action: ReturnDetailAction) -> Unit,
) {
    // Background, padding and test tag belong to the row itself, so they apply even when there are
    // no images.
    val modifier = Modifier
        .background(color = OzonTheme.colors.ozBgSecondary, shape = RectangleShape)
        .padding(
            horizontal = 16.dp,
            vertical = 12.dp,
        )
        .testTag("return_detail_customer_images_row")

    LazyRow(
        modifier = modifier,
    ) {
        // When returnImages is null the row still renders as an empty padded strip rather than
        // disappearing.
        productInfo.returnImages?.let { images ->
            itemsIndexed(images) { index, image ->
                ImageWithParanja(
                    modifier = Modifier
                        .clickable {
                            // The action carries the URL string, not the index, so equal URLs are
                            // not told apart.
                            onAction(ReturnDetailAction.OnImageClicked(image))
                        }
                        .testTag("listItem_$index"),
                    imageUrl = image,
                )
                // Added after every image, the last included, so the row ends with an 8 gap before
                // the padding.
                lazyItemSpacerWidth(8f)
            }
        }
    }
}

@Composable
@Preview
fun ReturnDetailImagesRowWidgetPreview() {
    OzonTheme {
        ReturnDetailImagesRowWidget(
            productInfo = ReturnDetailPreviews.sampleProductDetail(),
            onAction = {},
        )
    }
}

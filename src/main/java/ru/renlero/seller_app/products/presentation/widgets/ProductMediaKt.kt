/*
 * Renders a product's media section: an edit header, a wrapping grid of photo and video tiles, an
 * optional rich-content preview and a show-all/hide button. ProductMedia reads everything from the
 * ProductMediaBlock, picks its collapsed or expanded item list and routes each item to the photo
 * or video tile by its type. Tile, rich-content and button taps are not handled here but passed up
 * through onAction as ProductDetailAction values. Expansion state lives in the block, so the
 * button only sends ToggleMedia and the view changes only when the caller supplies a block with
 * isExpanded flipped.
 */
package ru.renlero.seller_app.products.presentation.widgets

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import productmedia.ProductMediaBlock
import productmedia.ProductMediaItem
import ru.renlero.seller_app.R
import ru.renlero.seller_app.products.presentation.detail.ProductDetailAction
import ru.renlero.seller_app.products.presentation.detail.widgets.EditMedia
import ru.renlero.seller_app.products.presentation.model.ProductDetailMediaContentType
import ru.renlero.uikit.theme.SemanticColors
import ru.renlero.uikit.theme.ozonTypography
import ru.renlero.uikit.widgets.AppButton
import ru.renlero.uikit.widgets.AsyncImage

/**
 * Composes the whole media section; isEditMode is passed only to EditMedia, so the grid and button
 * look the same in both modes.
 */
@Composable
fun ProductMedia(
    mediaBlock: ProductMediaBlock,
    onAction: (ProductDetailAction) -> Unit,
    isEditMode: Boolean,
) {
    Box(Modifier.padding(top = 20.dp).background(SemanticColors.current.background())) {
        Column(Modifier.padding(16.dp)) {
            EditMedia(mediaBlock, onAction, isEditMode)
            FlowRow(
                modifier = Modifier.padding(top = 24.dp).animateContentSize().fillMaxWidth(),
                mainAxisAlignment = MainAxisAlignment.Start,
                mainAxisSpacing = 8.dp,
                crossAxisSpacing = 8.dp,
                lastLineMainAxisAlignment = MainAxisAlignment.Start,
            ) {
                // The block holds both lists, and isExpanded chooses between them; switching lists
                // changes the FlowRow height, which animateContentSize above animates.
                val items = if (mediaBlock.isExpanded) mediaBlock.expandedItems else mediaBlock.collapsedItems
                items.forEachIndexed { index, item ->
                    if (item.type == ProductDetailMediaContentType.IMAGE) {
                        // Only the item at index 0 of the shown list gets the star, and only if it
                        // is an image; if the list starts with a video, no photo is starred.
                        ProductMediaPhotoItem(item, index == 0, onAction)
                    } else {
                        ProductMediaVideoItem(item, onAction)
                    }
                }
            }

            // Wrapping the conditional content in an animated Box lets the rich-content preview
            // grow in and shrink out instead of jumping.
            Box(modifier = Modifier.animateContentSize()) {
                // Rich content appears only while expanded, so in the collapsed state it is
                // reachable only through the toggle button below.
                if (mediaBlock.isExpanded && mediaBlock.richContent.isNotEmpty()) {
                    ProductMediaRichContent(mediaBlock.richContent, onAction)
                }
            }
            // The toggle is only needed when there is something beyond the collapsed items
            if (mediaBlock.richContent.isNotEmpty() || mediaBlock.expandedItems.size != mediaBlock.collapsedItems.size) {
                // The label follows isExpanded: hide while expanded, show all while collapsed.
                AppButton(
                    modifier = Modifier.padding(top = 24.dp).fillMaxWidth(),
                    text = stringResource(
                        if (mediaBlock.isExpanded) {
                            R.string.product_detail_media_hide
                        } else {
                            R.string.product_detail_media_show_all
                        }
                    ),
                    contentColor = SemanticColors.current.primary(),
                    backgroundColor = SemanticColors.current.secondary(),
                    onClick = { onAction(ProductDetailAction.ToggleMedia) },
                )
            }
        }
    }
}

@Composable
fun ProductMediaPhotoItem(productMediaItem: ProductMediaItem, first: Boolean, onAction: (ProductDetailAction) -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth(0.3128f)
            .aspectRatio(1f)
            .background(SemanticColors.current.surface(), RoundedCornerShape(12.dp))
            .clip(RoundedCornerShape(12.dp))
            .clickable { onAction(ProductDetailAction.MediaClick(productMediaItem.id)) },
    ) {
        // The image is loaded from the item's url and cropped to fill the tile, so images of any
        // shape fill it edge to edge.
        AsyncImage(
            modifier = Modifier.align(Alignment.Center),
            model = productMediaItem.url,
            contentScale = ContentScale.Crop,
        )
        if (first) {
            // Box children default to the top-start corner, so the badge sits there, inset 4dp by
            // the padding applied before its background.
            Box(
                modifier = Modifier.clip(RoundedCornerShape(10.dp)).padding(4.dp)
                    .background(SemanticColors.current.accent(), RoundedCornerShape(10.dp)),
            ) {
                Icon(
                    modifier = Modifier.padding(4.dp),
                    painter = painterResource(R.drawable.ic_s_star),
                    contentDescription = null,
                    tint = Color.White,
                )
            }
        }
    }
}

@Composable
fun ProductMediaVideoItem(productMediaItem: ProductMediaItem, onAction: (ProductDetailAction) -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth(0.6564f)
            .aspectRatio(2.0984f)
            .border(1.dp, SemanticColors.current.border(), RoundedCornerShape(12.dp))
            .clip(RoundedCornerShape(12.dp))
            .clickable { onAction(ProductDetailAction.MediaClick(productMediaItem.id)) },
    ) {
        AsyncImage(
            modifier = Modifier.align(Alignment.Center),
            model = productMediaItem.url,
            contentScale = ContentScale.Crop,
        )
        // Every video tile gets this play badge in its top-start corner, with an overlay
        // background instead of the accent used for the star.
        Box(
            modifier = Modifier.clip(RoundedCornerShape(10.dp)).padding(4.dp)
                .background(SemanticColors.current.overlay(), RoundedCornerShape(10.dp)),
        ) {
            Icon(
                modifier = Modifier.padding(4.dp),
                painter = painterResource(R.drawable.ic_s_circle_play),
                contentDescription = null,
                tint = Color.White,
            )
        }
    }
}

@Composable
fun ProductMediaRichContent(richContent: String, onAction: (ProductDetailAction) -> Unit) {
    Column(
        modifier = Modifier
            .padding(top = 24.dp)
            .clip(RoundedCornerShape(4.dp))
            .clickable { onAction(ProductDetailAction.RichContentClick) },
    ) {
        Text(
            text = stringResource(R.string.product_detail_rich_content),
            style = ozonTypography().title,
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                modifier = Modifier.weight(1f, true),
                text = richContent.replace("\n", "").replace(" ", ""),
                maxLines = 1,
                style = ozonTypography().body,
            )
            Icon(
                modifier = Modifier.padding(vertical = 12.dp),
                painter = painterResource(R.drawable.ic_s_disclosure),
                contentDescription = null,
            )
        }
    }
}

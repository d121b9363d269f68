/*
 * Renders the media section of a product detail screen as a Compose column fragment. It has a
 * title with an edit action, a wrapping grid of media tiles, and a button that switches between
 * the collapsed and expanded lists. ProductMediaBlock reads all display state from
 * ProductDetailMediaBlock and reports every tap through onAction. Expansion and editing therefore
 * change only when the action handler supplies a new block. MediaItem maps each media item variant
 * to its tile and click action. Three previews render the block with no media items, varying rich
 * content and expansion.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.widgets

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.movableContentOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp

import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment

import app.productdetail.model.ProductDetailMediaBlock

import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailAction
import ru.renlero.seller.products.detail.productDetail.presentation.model.ProductDetailMediaContentItem
import ru.renlero.seller_app.core.ui.compose.widget.products.TitleWithAction
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonNegative
import ru.renlero.uikit.widgets.columnSpacerHeight

@Composable
public fun ColumnScope.ProductMediaBlock(mediaBlock: ProductDetailMediaBlock, hasTitleAction: Boolean, onAction: (ProductDetailAction) -> Unit) {
    // One value drives both the vertical gaps around the title and list and the horizontal inset
    // of the title and button.
    val padding = 16.dp
    columnSpacerHeight(padding)
    TitleWithAction(
        Modifier.padding(horizontal = padding),
        stringResource(ru.renlero.seller_app.R.string.product_detail_media_title),
        hasTitleAction
    ) { onAction(ProductDetailAction.EditMediaClick) }
    columnSpacerHeight(padding)
    // BoxWithConstraints supplies the BoxWithConstraintsScope receiver that MediaItem requires, so
    // tiles can only be emitted inside this box.
    BoxWithConstraints(Modifier.testTag("products_detail_media_list")) {
        // Movable content keeps the items' state when switching between the collapsed and expanded lists
        val collapsedContent = remember(mediaBlock.collapsedContent) {
            movableContentOf {
                mediaBlock.collapsedContent.forEachIndexed { index, item ->
                    MediaItem(Modifier.semantics { testTag = "listItem_$index" }, item, onAction)
                }
            }
        }
        val expandedContent = remember(mediaBlock.expandedContent) {
            movableContentOf {
                mediaBlock.expandedContent.forEachIndexed { index, item ->
                    MediaItem(Modifier.semantics { testTag = "listItem_$index" }, item, onAction)
                }
            }
        }
        // Tiles wrap onto new lines with 8dp gaps both ways. animateContentSize animates the
        // height change when the list is toggled.
        FlowRow(
            modifier = Modifier.padding(horizontal = 16.dp).animateContentSize().fillMaxWidth(),
            mainAxisAlignment = MainAxisAlignment.Start,
            mainAxisSpacing = 8.dp,
            crossAxisSpacing = 8.dp,
            lastLineMainAxisAlignment = MainAxisAlignment.Start
        ) {
            if (mediaBlock.expanded) {
                expandedContent()
            } else {
                collapsedContent()
            }
            // The placeholder depends only on the collapsed list. If that list is empty while the
            // block is expanded, the placeholder follows the expanded tiles.
            if (mediaBlock.collapsedContent.isEmpty()) {
                MediaEmptyItem { onAction(ProductDetailAction.EditMediaClick) }
            }
            // Rich content appears as one more tile, and only in the expanded state.
            if (mediaBlock.expanded && mediaBlock.richContent.isNotEmpty()) {
                ProductMediaRichContent(mediaBlock.richContent, onAction)
            }
        }
    }
    columnSpacerHeight(padding)
    // The button appears only when expanding would show more. For example, 4 collapsed and 10
    // expanded items show it, while 3 and 3 with empty rich content hide it.
    if (mediaBlock.richContent.isNotEmpty() || mediaBlock.expandedContent.size != mediaBlock.collapsedContent.size) {
        columnSpacerHeight(8.dp)
        val modifier = Modifier.padding(horizontal = padding).fillMaxWidth().testTag("products_detail_show_all_media_button")
        val expanded = mediaBlock.expanded
        // The label mirrors the current state. The click only sends the toggle action, and the
        // label flips once a new block arrives with expanded inverted.
        val resource3 = if (expanded) {
            ru.renlero.seller_app.R.string.product_detail_media_hide
        } else {
            ru.renlero.seller_app.R.string.product_detail_media_show_all
        }
        AppButtonNegative(
            textColor = OzonTheme.colors.ozTextAction,
            backgroundColor = OzonTheme.colors.ozCtrlPrimaryPale,
            modifier = modifier,
            text = stringResource(resource3),
            onClick = { onAction(ProductDetailAction.ToggleMediaExpandedClick) }
        )
        columnSpacerHeight(20.dp)
    }
}

@Composable
public fun BoxWithConstraintsScope.MediaItem(itemModifier: Modifier = Modifier, item: ProductDetailMediaContentItem, onAction: (ProductDetailAction) -> Unit) {
    // Photos and color samples report just their url. Both video variants pass the whole item,
    // including its status, to the handler.
    when (item) {
        is ProductDetailMediaContentItem.COLOR_SAMPLE ->
            ColorSampleItem(itemModifier, item) { onAction(ProductDetailAction.MediaContentClick(item.url)) }
        is ProductDetailMediaContentItem.PHOTO ->
            PhotoItem(itemModifier, item) { onAction(ProductDetailAction.MediaContentClick(item.url)) }
        is ProductDetailMediaContentItem.VIDEOS.VIDEO ->
            VideoItem(itemModifier, item, item.status) { onAction(ProductDetailAction.VideoContentClick(item)) }
        is ProductDetailMediaContentItem.VIDEOS.VIDEO_COVER ->
            VideoCoverItem(itemModifier, item, item.status) { onAction(ProductDetailAction.VideoContentClick(item)) }
    }
}

@Composable
public fun ProductMediaBlockContentPreview() {
    // Expanded with rich content and no media: shows the empty placeholder, the rich content tile
    // and the hide button, since non-empty rich content alone enables the button.
    OzonTheme {
        Column {
            ProductMediaBlock(
                mediaBlock = ProductDetailMediaBlock(
                    expandedContent = emptyList(),
                    collapsedContent = emptyList(),
                    richContent = "rich content",
                    expanded = true,
                    isColorSampleAvailable = null
                ),
                hasTitleAction = true,
                onAction = {}
            )
        }
    }
}

@Composable
public fun ProductMediaBlockEmptyContentPreview() {
    // Collapsed with nothing at all: only the empty placeholder renders. Both list sizes are zero
    // and rich content is empty, so no toggle button appears.
    OzonTheme {
        Column {
            ProductMediaBlock(
                mediaBlock = ProductDetailMediaBlock(
                    expandedContent = emptyList(),
                    collapsedContent = emptyList(),
                    richContent = "",
                    expanded = false,
                    isColorSampleAvailable = null
                ),
                hasTitleAction = true,
                onAction = {}
            )
        }
    }
}

@Composable
public fun ProductMediaBlockEmptyRichPreview() {
    // Expanded but with nothing to reveal: the placeholder shows, no rich tile is added, and the
    // button stays hidden because equal list sizes and empty rich content fail its condition.
    OzonTheme {
        Column {
            ProductMediaBlock(
                mediaBlock = ProductDetailMediaBlock(
                    expandedContent = emptyList(),
                    collapsedContent = emptyList(),
                    richContent = "",
                    expanded = true,
                    isColorSampleAvailable = null
                ),
                hasTitleAction = true,
                onAction = {}
            )
        }
    }
}

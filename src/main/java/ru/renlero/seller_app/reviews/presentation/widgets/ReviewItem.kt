/*
 * Renders one review in a list as a horizontally swipeable row. SwipedItem stacks an actions row
 * under the review card and shifts the card right by the swipe offset, so dragging uncovers the
 * actions underneath. The swipe snaps to one of three anchors, and each state change it confirms
 * is passed to onReviewItemSwiped. Two values owned by the caller limit the swipe: touchedItemId,
 * which this row claims while shifted and releases at rest, and swipeItemState, through which the
 * caller can collapse a given row. ReviewItemView builds the card from ProductInfoHeader, the
 * optional review texts and ReviewInfoFooter.
 */
package ru.renlero.seller_app.reviews.presentation.widgets

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import reviews.ReviewListItem
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.presentation.compose.widgets.RatingBar
import ru.renlero.seller_app.common.util.formatString
import ru.renlero.seller_app.reviews.presentation.detail.widgets.ReviewText
import ru.renlero.seller_app.reviews.presentation.model.ReviewItemStatus
import ru.renlero.seller_app.reviews.presentation.model.ReviewSwipeState
import ru.renlero.uikit.theme.LocalOzonSemanticColors
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AsyncImage
import kotlin.math.roundToInt

/**
 * Swipeable review row: the actions row is laid out first and the card is drawn over it, offset
 * horizontally by the current swipe position, so only the uncovered part of the actions row is
 * visible.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SwipedItem(
    item: ReviewListItem,
    modifier: Modifier,
    touchedItemId: String?,
    swipeItemState: Pair<ReviewSwipeState, String?>,
    onReviewItemSwiped: (String, ReviewSwipeState) -> Unit,
    onReadReviewClicked: (String) -> Unit,
    onItemClicked: (String) -> Unit,
    onChangeTouchedItemId: (String?) -> Unit,
    shopName: String?
) {
    // Scope tied to this composition, so an animation launched from it keeps running even if the
    // effect below restarts on a new swipeItemState.
    val coroutineScope = rememberCoroutineScope()
    val collapsedOffset = 0.dp
    val halfExpandedOffset = 77.dp
    // Anchor distances in dp; the card can rest only at 0, 77 or 159 dp to the right.
    val expandedOffset = 159.dp
    val hapticFeedback = LocalHapticFeedback.current
    // confirmStateChange always returns true, so every target the gesture picks is accepted; the
    // callback reports it first, and only EXPANDED adds a long-press haptic.
    val swipeableState = rememberSwipeableState(
        initialValue = ReviewSwipeState.COLLAPSED,
        confirmStateChange = { state ->
            if (state == ReviewSwipeState.EXPANDED) {
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
            }
            onReviewItemSwiped(item.reviewId, state)
            true
        }
    )
    val swipedItemId = swipeItemState.second
    // An external state change addressed to this item is applied to its swipe position
    LaunchedEffect(swipeItemState) {
        // A null id addresses no row, so nothing happens; a state for another review id is also
        // ignored by this row.
        if (swipedItemId != null && item.reviewId == swipedItemId) {
            // Only COLLAPSED is animated here; other states for this id are reported back without
            // moving the card.
            if (swipeItemState.first == ReviewSwipeState.COLLAPSED) {
                coroutineScope.launch {
                    swipeableState.animateTo(ReviewSwipeState.COLLAPSED)
                }
            }
            onReviewItemSwiped(item.reviewId, swipeItemState.first)
        }
    }
    // Runs when the row moves between rest and shifted. While the row is shifted right it claims
    // the touched id; back at rest it releases the id only if it holds it.
    val isShifted = swipeableState.offset.value > 0f
    // Keyed on a Boolean, so it runs once at composition and then only when the row crosses
    // between rest and shifted, not on every drag frame; touchedItemId is the value from the
    // composition that started the effect.
    LaunchedEffect(isShifted) {
        if (isShifted) {
            onChangeTouchedItemId(item.reviewId)
        } else if (touchedItemId == item.reviewId) {
            onChangeTouchedItemId(null)
        }
    }
    // Anchors are converted with the current density; at density 2.0, 77 dp becomes 154 px and 159
    // dp becomes 318 px.
    val collapsedOffsetPx = with(LocalDensity.current) { collapsedOffset.toPx() }
    val expandedOffsetPx = with(LocalDensity.current) { expandedOffset.toPx() }
    val halfExpandedOffsetPx = with(LocalDensity.current) { halfExpandedOffset.toPx() }
    // Maps each pixel offset to the state the swipe settles into there.
    val anchors = mapOf(
        collapsedOffsetPx to ReviewSwipeState.COLLAPSED,
        halfExpandedOffsetPx to ReviewSwipeState.HALF_EXPANDED,
        expandedOffsetPx to ReviewSwipeState.EXPANDED
    )
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only one item can be swiped at a time
        val isTouchedItem = item.reviewId == touchedItemId || touchedItemId == null
        // Measured height of the row, reset to 0 when the review id changes; it is passed to the
        // actions row so it can match the card height.
        val itemHeight = remember(item.reviewId) { mutableStateOf(0) }
        // Remembered against the state holder, so the same lambda instance is reused across
        // recompositions.
        val onItemSizeChanged: (IntSize) -> Unit = remember(itemHeight) {
            { size: IntSize -> itemHeight.value = size.height }
        }
        // Dragging works only for NOT_VIEWED reviews and only while no other row holds the touched
        // id; the offset can still be animated by the effect above when dragging is off.
        Box(
            modifier = Modifier
                .onSizeChanged(onItemSizeChanged)
                .fillMaxSize()
                .background(LocalOzonSemanticColors.current.background)
                .swipeable(
                    state = swipeableState,
                    anchors = anchors,
                    orientation = Orientation.Horizontal,
                    enabled = item.reviewStatus == ReviewItemStatus.NOT_VIEWED && isTouchedItem
                )
        ) {
            // The whole actions row is one click target that calls onReadReviewClicked with this
            // review id.
            ReviewsActionsRow(
                Modifier.clickable { onReadReviewClicked(item.reviewId) },
                item,
                itemHeight.value
            )
            // Read inside the offset lambda, so swipe updates move the card during placement
            // without recomposing it; negative offsets are clamped to 0, so 120.6 px places the
            // card at 121 and -3.4 px places it at 0.
            val itemOffset: Density.() -> IntOffset = remember(swipeableState) {
                {
                    IntOffset(
                        if (swipeableState.offset.value.roundToInt() >= 0) {
                            swipeableState.offset.value.roundToInt()
                        } else {
                            0
                        },
                        0
                    )
                }
            }
            ReviewItemView(
                item,
                Modifier
                    .offset(itemOffset)
                    .fillMaxSize(),
                onItemClicked,
                shopName
            )
        }
    }
}

/**
 * Review card: header, then any of the positive, negative and comment texts that are not null,
 * then the footer; tapping anywhere on it calls onItemClicked.
 */
@Composable
fun ReviewItemView(
    item: ReviewListItem,
    modifier: Modifier,
    onItemClicked: (reviewId: String) -> Unit,
    shopName: String?
) {
    Column(
        modifier = modifier
            .background(LocalOzonSemanticColors.current.surface)
            .fillMaxWidth()
            .clickable { onItemClicked(item.reviewId) }
            .padding(start = 16.dp, top = 16.dp, bottom = 16.dp),
        Arrangement.Top
    ) {
        ProductInfoHeader(
            status = item.reviewStatus,
            length = item.product.name,
            reason = item.product.nameSuffix,
            article = item.product.article,
            rating = item.starsCount,
            shopName = shopName
        )
        item.reviewData.positive?.let {
            // The first text block is spaced 16 dp from the header, and later blocks are spaced 10
            // dp from the block above.
            ReviewText(
                R.string.reviews_positive_text,
                it,
                Modifier.padding(top = 16.dp, end = 16.dp)
            )
        }
        item.reviewData.negative?.let {
            ReviewText(
                R.string.reviews_negative_text,
                it,
                Modifier.padding(top = 10.dp, end = 16.dp)
            )
        }
        item.reviewData.comment?.let {
            ReviewText(
                R.string.reviews_comment_text,
                it,
                Modifier.padding(top = 10.dp, end = 16.dp)
            )
        }
        // The third counter is given commentCount; the date is formatted with a day, full month
        // name and four-digit year pattern.
        ReviewInfoFooter(
            photoCount = item.photoCount,
            videoCount = item.videoCount,
            starsCount = item.commentCount,
            date = item.createdAt.formatDate("d MMMM yyyy")
        )
    }
}

/**
 * One counter: a drawable tinted with the theme icon color, followed by the number as text.
 */
@Composable
fun StatisticsCounterItem(
    @DrawableRes imageRes: Int,
    counter: Int
) {
    Row(modifier = Modifier.padding(end = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = painterResource(id = imageRes),
            contentDescription = null,
            colorFilter = ColorFilter.tint(OzonTheme.colors.icon)
        )
        Text(
            counter.toString(),
            modifier = Modifier.padding(start = 8.dp),
            color = OzonTheme.colors.icon,
            style = OzonTheme.typography.captionBold
        )
    }
}

@Composable
fun StatisticsCounters(
    photoCount: Int,
    videoCount: Int,
    starsCount: Int
) {
    // Counters are drawn in a fixed order: photos, videos, then starsCount.
    Row {
        StatisticsCounterItem(imageRes = R.drawable.ic_m_gallery, counter = photoCount)
        StatisticsCounterItem(imageRes = R.drawable.ic_m_video_review, counter = videoCount)
        StatisticsCounterItem(imageRes = R.drawable.ic_m_review, counter = starsCount)
    }
}

@Composable
fun ReviewInfoFooter(
    photoCount: Int,
    videoCount: Int,
    starsCount: Int,
    date: String
) {
    Row(
        modifier = Modifier.padding(top = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        StatisticsCounters(
            photoCount = photoCount,
            videoCount = videoCount,
            starsCount = starsCount,
        )
        // The weighted row takes the remaining width, pushing the date to the right edge.
        Row(modifier = Modifier.weight(1F), horizontalArrangement = Arrangement.End) {
            Text(text = date, color = OzonTheme.colors.icon, style = OzonTheme.typography.footnote)
        }
    }
}

/**
 * Two stacked rows: the status badge with the rating bar on the right, then the product image
 * beside its texts and a divider.
 */
@Composable
fun ProductInfoHeader(
    status: ReviewItemStatus,
    length: String,
    reason: String,
    article: String,
    rating: Int,
    shopName: String?
) {
    Row(
        modifier = Modifier.padding(end = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        StatusBadge(status)
        Row(modifier = Modifier.weight(1F), horizontalArrangement = Arrangement.End) {
            // Star rating drawn with a fixed color literal and the theme accent color.
            RatingBar(Color(0xFFFFB800), OzonTheme.colors.accent, rating)
        }
    }
    Row(
        modifier = Modifier.padding(top = 16.dp),
        horizontalArrangement = Arrangement.Start
    ) {
        // The article string is used as the image url, and the placeholder drawable is supplied
        // for the image.
        AsyncImage(
            modifier = Modifier
                .size(40.dp)
                .clip(RoundedCornerShape(10)),
            url = article,
            contentScale = ContentScale.Crop,
            placeholder = R.drawable.drawable_review_placeholder
        )
        Column(modifier = Modifier.padding(start = 12.dp)) {
            Column(modifier = Modifier.padding(end = 16.dp)) {
                // A blank or null shopName falls back to plain text; otherwise formatString
                // receives shopName along with a body style and a bold highlight style.
                if (!shopName.isNullOrBlank()) {
                    Text(
                        length.formatString(
                            shopName,
                            style = OzonTheme.typography.body,
                            highlightStyle = OzonTheme.typography.bodyBold
                        ),
                        color = OzonTheme.colors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = OzonTheme.typography.body
                    )
                } else {
                    Text(
                        length,
                        color = OzonTheme.colors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = OzonTheme.typography.body
                    )
                }
                // Secondary line, cut to a single line with an ellipsis like the name above.
                Text(
                    reason,
                    color = OzonTheme.colors.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = OzonTheme.typography.caption
                )
            }
            Divider(
                modifier = Modifier.padding(top = 8.dp),
                color = OzonTheme.colors.divider,
                thickness = 1.dp
            )
        }
    }
}

/**
 * Label from a string resource over a single-line text; a null or empty text shows a dash instead.
 */
@Composable
private fun ReviewText(
    textResId: Int,
    text: String?,
    modifier: Modifier
) {
    Column(modifier = modifier) {
        Text(
            stringResource(textResId),
            color = OzonTheme.colors.textPrimary,
            style = OzonTheme.typography.subtitle
        )
        Text(
            if (text.isNullOrEmpty()) "\u2014" else text,
            modifier = Modifier.padding(top = 4.dp),
            color = OzonTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = OzonTheme.typography.caption
        )
    }
}

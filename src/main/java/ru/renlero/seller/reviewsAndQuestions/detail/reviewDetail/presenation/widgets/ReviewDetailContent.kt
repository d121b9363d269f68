/*
 * Renders the detail page of one review as a single vertical column: product header, stars with
 * the creation date, author, optional context answers, advantage, disadvantage and comment blocks,
 * a media strip, like and dislike counters and an overflow button. No state of the review changes
 * here. Taps become ReviewDetailAction values passed to onAction, except SKU and article taps,
 * which go to onSkuArticleProductClicked unchanged. VideosAndPhotosList puts videos before photos
 * in one lazy row and tracks load state for each video thumbnail. The preview composes only the
 * theme.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.time.format.DateTimeFormatter
import app.review3.ReviewDetailItem
import app.domain.model.ReviewsText
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.ReviewDetailAction
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.SelectNumberProduct
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.common.RatingBar
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AsyncImageBasic
import ru.renlero.uikit.widgets.LoadState
import ru.renlero.uikit.widgets.Tag
import ru.renlero.uikit.widgets.columnSpacerHeight
import ru.renlero.uikit.widgets.rowSpacerWidth

/**
 * Every section uses 16dp start and end insets so the blocks line up; sections whose data is null
 * or empty are skipped without leaving a gap.
 */
@Composable
internal fun ReviewDetailContent(
    item: ReviewDetailItem,
    onAction: (ReviewDetailAction) -> Unit,
    onSkuArticleProductClicked: (SelectNumberProduct) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .background(OzonTheme.colors.ozBgSecondary)
            .padding(top = 16.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        ReviewTitle(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
            imageUrl = item.product.itemUrl,
            title = item.product.itemTitle,
            sku = item.product.itemSku,
            article = item.product.itemArticle,
            onClickedListener =
                remember(onAction, item) {
                    {
                        // The remembered lambda is reused across recompositions until onAction or
                        // item changes. It sends the review's reviewUrl as the deep link, not a
                        // product URL, along with the product title.
                        onAction(
                            ReviewDetailAction.TitleClick(
                                deepLink = item.reviewUrl,
                                title = item.product.itemTitle,
                            ),
                        )
                    }
                },
            onSkuArticleProductClicked = onSkuArticleProductClicked,
        )

        // The vertical gap below the header adds up from three sources: 24dp bottom padding on
        // ReviewTitle, this 8dp spacer and the next row's 26dp top padding, 58dp in total.
        Spacer(Modifier.height(8.dp))
        Row(
            modifier =
                Modifier
                    .padding(start = 16.dp, top = 26.dp, end = 16.dp)
                    .semantics { testTag = "review_details_rating_bar" }
                    .fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            RatingBar(
                modifier =
                    Modifier.semantics { testTag = "review_details_stars_amount" },
                starActiveColor = OzonTheme.colors.ozRating,
                starInactiveColor = OzonTheme.colors.ozBgQuaternary,
                currentRating = item.rating,
            )
            // The pattern gives the day without a leading zero, the full month name and a
            // four-digit year. No locale is passed, so the month name follows the default locale.
            // createdAt must carry day, month and year fields, or format throws.
            val formatter = DateTimeFormatter.ofPattern("d MMMM yyyy")
            val date = item.createdAt.format(formatter).toString()
            Text(
                text = date,
                color = OzonTheme.colors.ozTextQuaternary,
                style = OzonTheme.typography.bodyM,
            )
        }
        Text(
            text = item.author.name,
            modifier =
                Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .semantics { testTag = "review_details_author" },
            color = OzonTheme.colors.ozTextPrimary,
            style = OzonTheme.typography.bodyLBold,
        )
        // The answers block is composed only for a non-empty list, so a review without context
        // answers shows no padding for it.
        item.contextQuestionsAnswers.also {
            if (it.isNotEmpty()) {
                ContextQuestionsAnswers(
                    modifier =
                        Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    list = it,
                )
            }
        }
        val body: ReviewsText = item.body
        // Advantages, disadvantages and comment each appear only when non-null. Only advantages
        // gets 16dp top padding; the later two use 10dp, since each block already ends with 8dp
        // bottom padding.
        body.positive?.let {
            ReviewsAndQuestionsText(
                modifier =
                    Modifier
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp)
                        .semantics { testTag = "review_details_advantages" },
                titleResId = R.string.reviews_positive_text_on_details,
                text = it,
            )
        }
        body.negative?.let {
            ReviewsAndQuestionsText(
                modifier =
                    Modifier
                        .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 8.dp)
                        .semantics { testTag = "review_details_disadvantages" },
                titleResId = R.string.reviews_negative_text_on_details,
                text = it,
            )
        }
        body.comment?.let {
            ReviewsAndQuestionsText(
                modifier =
                    Modifier
                        .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 8.dp)
                        .semantics { testTag = "review_details_comment" },
                titleResId = R.string.reviews_comment_text_on_details,
                text = it,
            )
        }
        // Without media, a 16dp spacer keeps the usefulness question apart from the text above.
        // With media, the row brings its own 12dp top and 24dp bottom padding.
        if (item.videos.isEmpty() && item.photos.isEmpty()) {
            columnSpacerHeight(16.dp)
        } else {
            VideosAndPhotosList(item, onAction)
        }
        Text(
            text = stringResource(R.string.review_usefulness_question),
            modifier = Modifier.padding(start = 16.dp),
            color = OzonTheme.colors.ozTextPrimary,
            style = OzonTheme.typography.bodyM,
        )
        // SpaceBetween pushes the counter pair to the start and the overflow button to the end.
        // The row has no end padding, so the button sits at the edge.
        Row(
            modifier =
                Modifier
                    .padding(start = 16.dp, top = 8.dp, bottom = 8.dp)
                    .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // The like and dislike Tags only show the counts; nothing here reacts to taps on them.
            Row {
                Tag(
                    text = stringResource(R.string.review_likes_label),
                    count = item.likesAmount,
                )
                rowSpacerWidth(16.dp)
                Tag(
                    text = stringResource(R.string.review_dislikes_label),
                    count = item.dislikesAmount,
                )
            }
            // This lambda is remembered on onAction alone because it reads nothing from item.
            IconButton(
                onClick = remember(onAction) { { onAction(ReviewDetailAction.SubmitClick) } },
            ) {
                Icon(
                    imageVector = Icons.Default.MoreVert,
                    contentDescription = null,
                )
            }
        }
        Spacer(Modifier.height(8.dp))
    }
}

/**
 * A 12dp spacer at each end plus 4dp horizontal padding on each tile puts the first thumbnail 16dp
 * from the edge, matching the column's insets. Adjacent 60dp tiles end up 8dp apart.
 */
@Composable
internal fun VideosAndPhotosList(
    item: ReviewDetailItem,
    onAction: (ReviewDetailAction) -> Unit,
) {
    LazyRow(
        modifier = Modifier.padding(top = 12.dp, bottom = 24.dp),
    ) {
        item { Spacer(Modifier.width(12.dp)) }
        // Videos and photos share one key space in this LazyRow, so listKey values must be unique
        // across both lists. Inside the item lambda, item is the video element, not the outer
        // review.
        itemsIndexed(
            items = item.videos,
            key = { _, it -> it.listKey },
        ) { _, item ->
            // Play icon is shown only after the preview has loaded
            val imageIsLoaded = remember { mutableStateOf(false) }
            Box(
                modifier =
                    Modifier
                        .padding(horizontal = 4.dp)
                        .clickable { onAction(ReviewDetailAction.MediaClick(item)) },
                contentAlignment = Alignment.TopStart,
            ) {
                // Only LoadState.Empty sets the flag to true. A later Loading or Failure report
                // clears it again, so the play icon can disappear if the image reloads.
                AsyncImageBasic(
                    modifier = Modifier.clip(RoundedCornerShape(6.dp)).size(60.dp),
                    imageModel = item.previewUrl,
                    contentScale = ContentScale.Crop,
                    placeholder = R.drawable.drawable_preview_video_placeholder,
                    onState = { state ->
                        imageIsLoaded.value =
                            when (state) {
                                is LoadState.Failure, LoadState.Loading -> false
                                is LoadState.Empty -> true
                            }
                    },
                )
                // align(Center) overrides the Box's TopStart alignment for the icon only, centring
                // it over the 60dp thumbnail.
                if (imageIsLoaded.value) {
                    Icon(
                        modifier = Modifier.align(Alignment.Center),
                        painter = painterResource(R.drawable.ic_m_play),
                        contentDescription = null,
                        tint = OzonTheme.colors.ozBgPrimary,
                    )
                }
            }
        }
        // Photo tiles have no load tracking and no overlay. They differ from video tiles only in
        // the image source and the placeholder drawable.
        itemsIndexed(
            items = item.photos,
            key = { _, it -> it.listKey },
        ) { _, item ->
            Box(
                modifier =
                    Modifier
                        .padding(horizontal = 4.dp)
                        .clickable { onAction(ReviewDetailAction.MediaClick(item)) },
                contentAlignment = Alignment.TopStart,
            ) {
                AsyncImageBasic(
                    modifier = Modifier.clip(RoundedCornerShape(6.dp)).size(60.dp),
                    imageModel = item.url,
                    contentScale = ContentScale.Crop,
                    placeholder = R.drawable.drawable_review_placeholder,
                )
            }
        }
        // This trailing spacer mirrors the leading one, so the last tile also ends 16dp from the
        // edge when scrolled fully.
        item { Spacer(Modifier.width(12.dp)) }
    }
}

@Preview
@Composable
internal fun ReviewDetailContentPreview() {
    // The preview passes no content to the theme, so it draws nothing from this file.
    OzonTheme { }
}

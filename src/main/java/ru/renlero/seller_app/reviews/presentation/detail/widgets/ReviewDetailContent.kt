/*
 * Renders the detail screen of one review as a single vertical Compose column and leaves every
 * action to the caller through lambdas. ReviewDetailContent reads a ReviewDetailItem from top to
 * bottom: product header, rating and date, review body, an optional question-and-answer block,
 * optional positive, negative and comment texts, a media strip, and then usefulness counters with
 * a share button. VideosAndPhotosList builds that media strip as one horizontal lazy row, with
 * videos first and photos after. The only screen state is a per-video flag that decides whether
 * the play icon is drawn.
 */
package ru.renlero.seller_app.reviews.presentation.detail.widgets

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.time.format.DateTimeFormatter
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.presentation.compose.widgets.RatingBar
import ru.renlero.seller_app.common.presentation.compose.widgets.VerticalLayoutDivider
import ru.renlero.seller_app.reviews.presentation.detail.ReviewDetailItem
import ru.renlero.seller_app.reviews.presentation.detail.ReviewMedia
import ru.renlero.seller_app.reviews.presentation.detail.SelectNumberProduct
import ru.renlero.seller_app.reviews.presentation.widgets.ReviewTitle
import ru.renlero.uikit.theme.LocalOzonSemanticColors
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AsyncImage
import ru.renlero.uikit.widgets.AsyncImageState
import ru.renlero.uikit.widgets.TagView

/**
 * Hosts the whole review detail layout and only forwards user taps, so whoever supplies the five
 * callbacks decides navigation, sharing and media opening.
 */
@Composable
internal fun ReviewDetailContent(
    item: ReviewDetailItem,
    shareAction: (String) -> Unit,
    onTitleClickAction: (String) -> Unit,
    onMediaClicked: (ReviewMedia) -> Unit,
    onSkuArticleProductClicked: (SelectNumberProduct) -> Unit
) {
    Column(
        modifier = Modifier
            .background(OzonTheme.colors.background)
            .padding(top = 16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header gets the product image, name, SKU and article. Taps on the SKU or article go
        // straight to onSkuArticleProductClicked, while a tap on the header itself goes through
        // the lambda below.
        ReviewTitle(
            Modifier.padding(16.dp, 0.dp, 16.dp, 24.dp),
            item.product.imageUrl,
            item.product.name,
            item.product.sku,
            item.product.article,
            {
                // Builds an in-app product link string from the product id and hands it to the
                // caller instead of navigating here.
                onTitleClickAction("app://product?id=${item.product.id}")
            },
            onSkuArticleProductClicked
        )
        VerticalLayoutDivider(Modifier.height(8.dp))
        Row(
            modifier = Modifier
                .padding(start = 16.dp, top = 26.dp, end = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The active star color is a hard-coded ARGB literal rather than a theme color, while
            // inactive stars follow the theme.
            RatingBar(Color(0xFFFFB800), OzonTheme.colors.ratingInactive, item.rating)
            // The pattern gives the day without a leading zero, the full month name in the
            // device's default locale and a four-digit year.
            Text(
                text = item.date.format(DateTimeFormatter.ofPattern("d MMMM yyyy")).toString(),
                color = OzonTheme.colors.textSecondary,
                style = OzonTheme.typography.caption
            )
        }
        Text(
            text = item.content.text,
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            color = OzonTheme.colors.textPrimary,
            style = OzonTheme.typography.body
        )
        // questionsAnswers is nullable, so the == true check treats both null and an empty list as
        // nothing to show.
        if (item.questionsAnswers?.isNotEmpty() == true)
            ContextQuestionsAnswers(
                Modifier
                    .padding(
                        start = 16.dp, top = 16.dp, end = 16.dp
                    ), item.questionsAnswers
            )

        // Each of the three text sections appears only when its value is non-null. The positive
        // slot always gets 16dp of top padding and the other two get 10dp, so the gap above a
        // section depends on its slot, not on which sections are present.
        item.texts.positive?.let {
            ReviewText(R.string.reviews_positive_text_on_details, it, Modifier.padding(16.dp, 16.dp, 16.dp, 8.dp))
        }

        item.texts.negative?.let {
            ReviewText(R.string.reviews_negative_text_on_details, it, Modifier.padding(16.dp, 10.dp, 16.dp, 8.dp))
        }

        item.texts.comment?.let {
            ReviewText(R.string.reviews_comment_text_on_details, it, Modifier.padding(16.dp, 10.dp, 16.dp, 8.dp))
        }

        // The strip is shown when either videos or photos are non-empty. With no media at all, a
        // 16dp spacer keeps the usefulness question from touching the text above.
        if (item.videos?.isNotEmpty() == true)
            VideosAndPhotosList(item, onMediaClicked)
        else if (item.photos?.isNotEmpty() == true)
            VideosAndPhotosList(item, onMediaClicked)
        else {
            Spacer(Modifier.size(16.dp))
        }

        val usefulnessQuestion: String = stringResource(R.string.review_usefulness_question)
        Text(
            text = usefulnessQuestion,
            modifier = Modifier.padding(start = 16.dp),
            color = OzonTheme.colors.textPrimary,
            style = OzonTheme.typography.caption
        )
        Row(
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp, bottom = 8.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Likes and dislikes are grouped in an inner row, so SpaceBetween on the outer row
            // pushes only the share button to the right edge.
            Row {
                TagView(label = stringResource(R.string.review_likes_label), mark = item.likes)
                Spacer(modifier = Modifier.size(6.dp))
                TagView(label = stringResource(R.string.review_dislikes_label), mark = item.dislikes)
            }
            // Passes the item's share link to the caller rather than opening a share sheet here.
            IconButton(onClick = { shareAction(item.shareLink) }) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_m_share_1),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
            }
        }
        VerticalLayoutDivider(Modifier.height(8.dp))
    }
}

/**
 * Lays out videos before photos in a single LazyRow. Each tile is a 60dp clipped thumbnail with
 * 4dp of horizontal padding, and a tap reports that tile's media object through onMediaClicked.
 */
@Composable
fun VideosAndPhotosList(
    item: ReviewDetailItem,
    onMediaClicked: (ReviewMedia) -> Unit,
) {
    LazyRow(
        modifier = Modifier
            .padding(start = 0.dp, top = 12.dp, end = 0.dp, bottom = 24.dp),
    ) {
        // The zero-width spacer items at both ends take no room, so the edge gap comes only from
        // the first and last tiles' own 4dp padding.
        item {
            Spacer(Modifier.width(0.dp))
        }
        items(item.videos.size) { index ->
            val page = item.videos[index]
            // The flag is remembered per lazy item and starts false, so a video tile shows no play
            // icon until its preview reports success.
            val boxScope = remember {
                mutableStateOf(false)
            }
            Box(modifier = Modifier
                .padding(horizontal = 4.dp)
                .clickable { onMediaClicked(page) }
            ) {
                // Loading and Error both set the flag to false, so the play icon disappears again
                // if either state follows a successful load.
                AsyncImage(
                    modifier = Modifier
                        .clip(RoundedCornerShape(6.dp))
                        .size(60.dp),
                    model = page.previewUrl,
                    contentScale = ContentScale.Inside,
                    placeholderRes = R.drawable.drawable_preview_video_placeholder,
                    errorRes = R.drawable.drawable_preview_video_placeholder
                    , onState = { asyncImageState ->
                        boxScope.value = when (asyncImageState) {
                            is AsyncImageState.Error, AsyncImageState.Loading -> false
                            is AsyncImageState.Success -> true
                        }
                    })
                // Play icon drawn over the video preview, depending on the image state
                if (boxScope.value) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_m_play),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.Center),
                        tint = LocalOzonSemanticColors.current.iconOnMedia
                    )
                }
            }

        }
        // Photo tiles load the media's url, while video tiles load previewUrl. Each kind uses its
        // own placeholder drawable for both loading and failure.
        items(item.photos.size) { index ->
            val page = item.photos[index]
            Box(modifier = Modifier
                .padding(horizontal = 4.dp)
                .clickable { onMediaClicked(page) }
            ) {
                AsyncImage(
                    modifier = Modifier
                        .clip(RoundedCornerShape(6.dp))
                        .size(60.dp),
                    model = page.url,
                    contentScale = ContentScale.Inside,
                    placeholderRes = R.drawable.drawable_review_placeholder,
                    errorRes = R.drawable.drawable_review_placeholder
                )
            }
        }
        item {
            Spacer(Modifier.width(0.dp))
        }
    }
}

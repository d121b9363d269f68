/*
 * Renders one review as a tappable card in the reviews list: a row with a status chip and star
 * rating, the product header, up to three labelled text blocks and a footer with the creation date
 * and the photo, video and comment counters. The widget keeps no state of its own. Everything it
 * shows is read from item, and a tap anywhere on the card goes back to the caller through
 * onAction. The search string is only passed on to the product header.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets.reviews

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.renlero.seller.reviewsAndQuestions.common.presentation.model.ReviewItem
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.widgets.ReviewsAndQuestionsText
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.widgets.TextEllipsisMode
import ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets.common.ProductInfoHeader
import ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets.common.ReviewsAndQuestionsFooter
import ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets.common.StatisticsCounterItem
import ru.renlero.seller.reviewsAndQuestions.master.presentation.ReviewsAction
import ru.renlero.seller_app.core.ui.compose.widget.common.RatingBar
import ru.renlero.seller_app.core.utils.formatDateTime
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.VerticalSpacer
import ru.renlero.seller_app.R

@Composable
internal fun ReviewItemWidget(
    item: ReviewItem,
    search: String,
    onAction: (ReviewsAction) -> Unit
) {
    // Background and clickable come before padding, so both the tint and the tap area cover the
    // padded space. End padding is left out here and added to each child instead, so every row
    // sets its own right inset.
    Column(
        modifier = Modifier
            .background(OzonTheme.colors.ozBgSecondary)
            .fillMaxWidth()
            .clickable {
                // Only the uuid goes out with the action, so the handler has to find the review by
                // that id.
                onAction(ReviewsAction.ReviewItemClick(item.uuid))
            }
            .padding(
                start = 16.dp,
                top = 16.dp,
                bottom = 16.dp
            )
    ) {
        // Status chip on the left, rating on the right
        Row(
            modifier = Modifier.padding(end = 16.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The chip takes both its title and its background colour from item.status, so the
            // label and the colour always match the same status.
            Text(
                text = stringResource(item.status.getTitleResId()),
                style = OzonTheme.typography.caption,
                color = OzonTheme.colors.ozTextPrimaryNegative,
                modifier = Modifier
                    .background(colorResource(item.status.getColorResId()), RoundedCornerShape(6.dp))
                    .padding(horizontal = 8.dp, vertical = 2.dp)
                    .semantics {
                        // This is a fixed key rather than the translated status title, so anything
                        // that finds the chip by this description works the same in every locale.
                        contentDescription = "reviews_item_status"
                    }
            )
            // With weight(1f) the spacer takes all the width the chip and rating leave free. That
            // pushes the rating to the right edge whatever SpaceEvenly would do on its own.
            Spacer(Modifier.fillMaxWidth(1f).weight(1f))
            RatingBar(
                rating = item.rating,
                activeColor = OzonTheme.colors.ozCtrlWarning,
                inactiveColor = OzonTheme.colors.ozBgQuaternary
            )
        }
        VerticalSpacer(16.dp)
        ProductInfoHeader(
            name = item.product.itemTitle,
            offerId = item.product.itemArticle,
            imageUrl = item.product.itemUrl,
            search = search
        )
        // Each text block is drawn only when its field is non-null. The positive block gets 16dp
        // top padding and the others get 10dp. So when positive is null, the negative block sits
        // just 10dp below the product header.
        item.text.positive?.let {
            ReviewsAndQuestionsText(
                R.string.reviews_positive_text,
                it,
                Modifier.padding(top = 16.dp, end = 16.dp),
                TextEllipsisMode.REVIEWS_LIST
            )
        }
        item.text.negative?.let {
            ReviewsAndQuestionsText(
                R.string.reviews_negative_text,
                it,
                Modifier.padding(top = 10.dp, end = 16.dp),
                TextEllipsisMode.REVIEWS_LIST
            )
        }
        item.text.comment?.let {
            ReviewsAndQuestionsText(
                R.string.reviews_comment_text,
                it,
                Modifier.padding(top = 10.dp, end = 16.dp),
                TextEllipsisMode.REVIEWS_LIST
            )
        }
        // The footer gets the creation date as a string formatted here with the pattern "d MMMM
        // yyyy". The counters in the trailing lambda go in a fixed order: photos, videos,
        // comments.
        ReviewsAndQuestionsFooter(
            Modifier.padding(top = 16.dp, end = 16.dp),
            createdAtDate = item.createdAt.formatDateTime("d MMMM yyyy")
        ) {
            StatisticsCounterItem(
                iconRes = R.drawable.ic_m_gallery,
                count = item.photosCount
            )
            StatisticsCounterItem(
                iconRes = R.drawable.ic_m_video_review,
                count = item.videosCount
            )
            StatisticsCounterItem(
                iconRes = R.drawable.ic_m_dialog,
                count = item.commentsCount
            )
        }
    }
}

@Preview
@Composable
private fun ReviewItemWidgetPreview() {
    OzonTheme {
    }
}

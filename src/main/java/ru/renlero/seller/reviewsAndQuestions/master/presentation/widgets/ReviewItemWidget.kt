/*
 * Renders one review as a tappable card in the reviews list, and a preview for it. The card stacks
 * a status pill and star rating, the product header, up to three optional review texts and a
 * footer with the formatted date and media and comment counters. Tapping anywhere on the card
 * sends QuestionsAction.OpenItem with the review id to the caller's onAction. The search string is
 * passed only to ProductInfoHeader.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets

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
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.util.Date
import reviews.ReviewText
import ru.renlero.seller.reviewsAndQuestions.common.presentation.model.ReviewItem
import ru.renlero.seller.reviewsAndQuestions.common.presentation.model.ReviewProductInfo
import ru.renlero.seller.reviewsAndQuestions.master.presentation.QuestionsAction
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.model.ReviewItemStatus
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.widgets.ReviewsAndQuestionsText
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.widgets.TextEllipsisMode
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.common.RatingBar
import ru.renlero.seller_app.core.utils.DateFormatUtils
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.VerticalSpacer

/**
 * Stateless composable: everything it draws comes from item and search, and every user event goes
 * out through onAction.
 */
@Composable
fun ReviewItemWidget(
    item: ReviewItem,
    search: String,
    onAction: (QuestionsAction) -> Unit,
) {
    val color = OzonTheme.colors
    // The Column pads start, top and bottom but not end, so each child row sets its own end
    // padding of 16dp.
    Column(
        modifier = Modifier
            .background(color.ozBgSecondary)
            .fillMaxWidth()
            .clickable { onAction(QuestionsAction.OpenItem(item.id)) }
            .padding(start = 16.dp, top = 16.dp, bottom = 16.dp)
    ) {
        Row(
            modifier = Modifier.padding(end = 16.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Status pill: the background colour and label both come from resource ids on
            // item.status, so each status maps to its own colour and text.
            Text(
                modifier = Modifier
                    .background(colorResource(item.status.colorResId), RoundedCornerShape(6.dp))
                    .padding(horizontal = 8.dp)
                    .semantics { testTag = "reviews_item_status" },
                text = stringResource(item.status.textResId),
                color = color.ozTextPrimaryNegative,
                style = OzonTheme.typography.caption
            )
            // The weighted spacer takes all free width in the row, which pushes the RatingBar to
            // the right edge and keeps the pill on the left.
            Spacer(modifier = Modifier.fillMaxWidth(1f).weight(1f))
            RatingBar(
                activeColor = color.ozCtrlWarning,
                inactiveColor = color.ozBgQuaternary,
                rating = item.rating
            )
        }
        VerticalSpacer(16.dp)
        ProductInfoHeader(
            productName = item.productInfo.name,
            sku = item.productInfo.vendorCode,
            imageUrl = item.productInfo.imageUrl,
            search = search
        )
        // Each review section appears only when its text is non-null. The positive block gets 16dp
        // top padding and the later ones get 10dp, so if positive is null, the negative or comment
        // block sits 10dp below the header.
        item.review.positive?.let {
            ReviewsAndQuestionsText(
                titleId = R.string.reviews_positive_text,
                text = it,
                modifier = Modifier.padding(top = 16.dp, end = 16.dp),
                mode = TextEllipsisMode.REVIEWS_LIST
            )
        }
        item.review.negative?.let {
            ReviewsAndQuestionsText(
                titleId = R.string.reviews_negative_text,
                text = it,
                modifier = Modifier.padding(top = 10.dp, end = 16.dp),
                mode = TextEllipsisMode.REVIEWS_LIST
            )
        }
        item.review.comment?.let {
            ReviewsAndQuestionsText(
                titleId = R.string.reviews_comment_text,
                text = it,
                modifier = Modifier.padding(top = 10.dp, end = 16.dp),
                mode = TextEllipsisMode.REVIEWS_LIST
            )
        }
        // With the pattern "d MMMM yyyy", the day has no leading zero and the month is written out
        // in full, for example 5 followed by the month name and 2024.
        ReviewsAndQuestionsFooter(
            modifier = Modifier.padding(start = 0.dp, top = 16.dp, end = 16.dp, bottom = 0.dp),
            date = DateFormatUtils.format(
                date = item.date,
                outputDatePattern = "d MMMM yyyy"
            )
        ) {
            // Counters appear in a fixed order: photos, videos, then comments, each with its own
            // icon.
            StatisticsCounterItem(
                iconResId = R.drawable.ic_m_gallery,
                count = item.photoCount
            )
            StatisticsCounterItem(
                iconResId = R.drawable.ic_m_video_review,
                count = item.videoCount
            )
            StatisticsCounterItem(
                iconResId = R.drawable.ic_m_dialog,
                count = item.commentCount
            )
        }
    }
}

@Preview
@Composable
fun ReviewItemWidgetPreview() {
    // Rating is not passed here, so the preview shows the ReviewItem constructor's default rating.
    // Only the positive text is set, so the negative and comment blocks are not drawn.
    val item = ReviewItem(
        id = "111",
        productInfo = ReviewProductInfo("apples", null, "111"),
        date = Date(),
        photoCount = 4,
        videoCount = 1,
        commentCount = 2,
        review = ReviewText(positive = "Хорошее яблоко"),
        status = ReviewItemStatus.NOT_ANSWERED
    )
    OzonTheme {
        // The empty lambda ignores every action, so tapping the card in the preview does nothing.
        ReviewItemWidget(item, "") {}
    }
}

/*
 * Shows the product a seller's question is about, taken from QuestionDetailViewState.item, and
 * shows nothing when that item is null. Tapping the top row (thumbnail, product name and a
 * chevron) sends ProductClicked with the product link to onAction. Under it, two QuestionCopyItem
 * rows, centred, show the SKU and the offer id. Tapping one passes that raw value to
 * copyToClipBoard first and then reports SkuCopyClicked or ArticleCopyClicked. The composable only
 * reports actions and keeps no state of its own.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.google.android.gms.internal.mlkit_vision_common.copyToClipBoard
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.presentation.QuestionDetailAction
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.presentation.QuestionDetailViewState
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AsyncImage

/**
 * Tappable label made of an accent-coloured copy icon and bold text, used for each copyable
 * identifier below.
 */
@Composable
fun QuestionCopyItem(
    text: String,
    modifier: Modifier = Modifier,
    onCopy: () -> Unit
) {
    // indication = null removes the press ripple. The remembered MutableInteractionSource keeps
    // one instance across recompositions rather than making a new one each time.
    Row(
        modifier = modifier.clickable(
            indication = null,
            interactionSource = remember { MutableInteractionSource() },
            onClick = onCopy
        ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_m_copy),
            contentDescription = null,
            tint = OzonTheme.colors.ozAccentPrimary
        )
        Text(
            modifier = Modifier.padding(start = 6.dp),
            text = text,
            color = OzonTheme.colors.ozAccentPrimary,
            style = OzonTheme.typography.bodyMBold
        )
    }
}

@Composable
fun QuestionProductCard(
    state: QuestionDetailViewState,
    onAction: (QuestionDetailAction) -> Unit
) {
    // Early return: with no item loaded the card emits no UI at all, so callers need no null check
    // of their own.
    val item = state.item ?: return
    // The context is captured once and used both to format the SKU label and for the copy calls
    // inside the click lambdas.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(OzonTheme.colors.ozBg)
            .padding(top = 12.dp, bottom = 26.dp)
            .testTag("question_details_product_card"),
        horizontalAlignment = Alignment.Start
    ) {
        // Because clickable comes after the horizontal padding, the 8dp side insets are not part
        // of the tap area for opening the product.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
                .clickable { onAction(QuestionDetailAction.ProductClicked(item.productLink)) },
            verticalAlignment = Alignment.Top
        ) {
            // The thumbnail is cropped to fill a fixed 48dp square with 4dp rounded corners, so
            // images of any ratio take the same space.
            AsyncImage(
                modifier = Modifier
                    .size(48.dp)
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(4.dp))
                    .padding(start = 8.dp)
                    .background(OzonTheme.colors.ozParandja),
                model = item.thumbnail,
                contentScale = ContentScale.Crop,
                placeholder = R.drawable.drawable_picture_placeholder
            )
            Column {
                Row(
                    modifier = Modifier.padding(start = 12.dp, end = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the name all the width left after the 8dp spacer and the
                    // 24dp chevron, so the chevron stays visible. A long name is cut at two lines
                    // with an ellipsis.
                    Text(
                        modifier = Modifier.weight(1f, fill = true),
                        text = item.productName,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = OzonTheme.typography.bodyM
                    )
                    Spacer(Modifier.width(8.dp))
                    Icon(
                        painter = painterResource(id = R.drawable.ic_m_chevron_right),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = OzonTheme.colors.ozTextQuaternary,
                    )
                }
            }
        }
        // A separate full-width row centres the two copy items as a group beneath the product row.
        Row(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(top = 4.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label formats the SKU into a string resource, while the clipboard gets only the
            // bare item.sku. For example, the on-screen text may carry a prefix, but pasting
            // yields the SKU alone.
            QuestionCopyItem(
                modifier = Modifier.testTag("question_copy_sku_button"),
                text = context.getString(R.string.question_detail_sku, item.sku),
                onCopy = {
                    context.copyToClipBoard(item.sku)
                    onAction(QuestionDetailAction.SkuCopyClicked)
                }
            )
            // Fixed 14dp gap between the SKU and offer-id items.
            Spacer(modifier = Modifier.size(14.dp))
            // Unlike the SKU, the offer id is shown as-is with no resource formatting. Its tap
            // copies item.offerId and then sends ArticleCopyClicked.
            QuestionCopyItem(
                modifier = Modifier.testTag("question_copy_offer_id_button"),
                text = item.offerId,
                onCopy = {
                    context.copyToClipBoard(item.offerId)
                    onAction(QuestionDetailAction.ArticleCopyClicked)
                }
            )
        }
    }
}

/*
 * Renders a review's product header: a 48dp thumbnail beside a column holding a title of up to two
 * lines and a row with two tappable identifiers, SKU and article. Taps on the thumbnail and on the
 * title both go to onClickedListener. A tap on either identifier row first passes that row's raw
 * value to copyToClipBoard on the current context. It then reports which identifier was tapped
 * through onSkuArticleProductClicked with a SelectNumberProduct value.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.google.android.gms.internal.mlkit_vision_common.copyToClipBoard

import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.SelectNumberProduct
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AsyncImageBasic

@Composable
fun ReviewTitle(
    modifier: Modifier = Modifier,
    imageUrl: String,
    title: String,
    sku: String,
    article: String,
    onClickedListener: () -> Unit,
    onSkuArticleProductClicked: (SelectNumberProduct) -> Unit
) {
    // The context is read once during composition because LocalContext.current is a composable
    // read and cannot be called inside the non-composable clickable lambdas below.
    val context = LocalContext.current
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Clipping comes before size and clickable, so the ripple and the drawn image both follow
        // the 6dp rounded corners of the 48x48dp box.
        AsyncImageBasic(
            modifier = Modifier
                .clip(RoundedCornerShape(6.dp))
                .size(48.dp)
                .clickable { onClickedListener.invoke() }
                .testTag("review_details_title_text"),
            imageModel = imageUrl,
            contentScale = ContentScale.Fit,
            placeholder = R.drawable.drawable_review_placeholder,
        )

        Column(
            modifier = Modifier.padding(start = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title is capped at two lines with an ellipsis, so a long product name cannot
            // push the identifier row further down.
            Text(
                text = title,
                modifier = Modifier.clickable { onClickedListener.invoke() },
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = OzonTheme.typography.bodyM,
            )
            // The 16dp top padding separates the identifiers from the title.
            Row(
                modifier = Modifier.padding(top = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Row(
                    modifier = Modifier
                        .clickable {
                            // The copy call runs before the callback, so the callback fires after
                            // the SKU has been handed to copyToClipBoard, and it receives
                            // SelectNumberProduct.SKU.
                            context.copyToClipBoard(sku)
                            onSkuArticleProductClicked.invoke(SelectNumberProduct.SKU)
                        }
                        .testTag("review_copy_sku_button"),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A null contentDescription leaves the icon out of accessibility output, and
                    // the text beside it carries the meaning.
                    Icon(
                        painter = painterResource(R.drawable.ic_m_copy),
                        tint = OzonTheme.colors.ozAccentPrimary,
                        contentDescription = null
                    )
                    // The SKU goes through the review_detail_sku string resource as a format
                    // argument, while the article text below is shown as passed in.
                    Text(
                        text = stringResource(R.string.review_detail_sku, sku),
                        modifier = Modifier.padding(start = 4.dp),
                        color = OzonTheme.colors.ozAccentPrimary,
                        style = OzonTheme.typography.bodyM,
                    )
                }
                // Padding precedes clickable, so the 12dp gap from the SKU row lies outside this
                // row's tappable area.
                Row(
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .clickable {
                            context.copyToClipBoard(article)
                            onSkuArticleProductClicked.invoke(SelectNumberProduct.ARTICLE)
                        }
                        .testTag("review_copy_article_button"),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_m_copy),
                        tint = OzonTheme.colors.ozAccentPrimary,
                        contentDescription = null
                    )
                    Text(
                        modifier = Modifier.padding(start = 4.dp),
                        text = article,
                        color = OzonTheme.colors.ozAccentPrimary,
                        style = OzonTheme.typography.bodyM,
                    )
                }
            }
        }
    }
}

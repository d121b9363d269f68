/*
 * Draws the product header of a review: a 48dp cropped thumbnail beside a column with a title of
 * up to two lines and a row of two tappable identifier chips. The thumbnail and the title both
 * call onClickedListener, so either one triggers the same action. Each chip passes its raw value
 * and the composition's context to bj0.k, then reports which chip was tapped through
 * onSkuArticleProductClicked with SelectNumberProduct.SKU or ARTICLE. The widget holds no state of
 * its own and renders only from its parameters.
 */
package ru.renlero.seller_app.reviews.presentation.widgets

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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.ads.bj0
import ru.renlero.seller_app.R
import ru.renlero.seller_app.reviews.presentation.detail.SelectNumberProduct
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AsyncImage

/**
 * The caller's modifier is applied only to the outer Row, and every inner element builds its own
 * Modifier, so outside padding or size never reaches the thumbnail or the chips.
 */
@Composable
internal fun ReviewTitle(
    modifier: Modifier = Modifier,
    imageUrl: String,
    title: String,
    sku: String,
    article: String,
    onClickedListener: () -> Unit,
    onSkuArticleProductClicked: (SelectNumberProduct) -> Unit
) {
    // The context is read here because LocalContext.current is a composable read and cannot be
    // made inside the clickable lambdas below, which run outside composition.
    val context = LocalContext.current

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Clip comes before clickable, so the tap ripple stays inside the 6dp rounded corners. The
        // same drawable serves as placeholder and error, so a failed load looks the same as one
        // still loading.
        AsyncImage(
            modifier = Modifier
                .clip(RoundedCornerShape(6.dp))
                .size(48.dp)
                .clickable(onClick = {
                    onClickedListener()
                }),
            imageUrl,
            contentScale = ContentScale.Crop,
            placeholder = R.drawable.drawable_review_placeholder,
            error = R.drawable.drawable_review_placeholder
        )

        // titles
        Column(
            modifier = Modifier.padding(start = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // title
            Text(
                title,
                style = OzonTheme.typography.bodyText,
                modifier = Modifier
                    .clickable {
                        // This is the same callback the thumbnail uses, so a tap on either the
                        // image or the title has the same effect.
                        onClickedListener()
                    },
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            // The identifier row sits 16dp below the title, and its two chips are laid out left to
            // right.
            Row(
                modifier = Modifier.padding(top = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // sku
                Row(
                    modifier = Modifier
                        .clickable {
                            // The plain sku value goes to bj0.k, not the "SKU "-prefixed label,
                            // and this call runs before the SKU selection is reported.
                            bj0.k(context, sku, false, 0, 12)
                            onSkuArticleProductClicked(SelectNumberProduct.SKU)
                        },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null contentDescription marks the icon as decorative, so accessibility
                    // services read only the text next to it.
                    Icon(
                        painter = painterResource(R.drawable.ic_m_copy),
                        contentDescription = null,
                        tint = OzonTheme.colors.textPrimary
                    )

                    // Only the SKU label gets a prefix. For example, sku "123456789" shows as "SKU
                    // 123456789", while the article chip shows its value unchanged.
                    Text(
                        "SKU $sku",
                        style = OzonTheme.typography.bodyText,
                        color = OzonTheme.colors.textPrimary,
                        modifier = Modifier.padding(start = 4.dp)
                    )
                }

                // article
                Row(
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .clickable {
                            // This follows the same order as the SKU chip: bj0.k receives the
                            // article value first, then ARTICLE is reported.
                            bj0.k(context, article, false, 0, 12)
                            onSkuArticleProductClicked(SelectNumberProduct.ARTICLE)
                        },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This icon is decorative in the same way as the one on the SKU chip.
                    Icon(
                        painter = painterResource(R.drawable.ic_m_copy),
                        contentDescription = null,
                        tint = OzonTheme.colors.textPrimary
                    )

                    // The article has no prefix, so the chip shows the string exactly as the
                    // caller passed it.
                    Text(
                        article,
                        style = OzonTheme.typography.bodyText,
                        color = OzonTheme.colors.textPrimary,
                        modifier = Modifier.padding(start = 4.dp)
                    )
                }
            }
        }
    }
}

/**
 * The preview wraps the widget in the theme because the widget reads its typography and colors. It
 * passes no-op callbacks and an empty image URL.
 */
@Preview
@Composable
fun ReviewTitlePreview() {
    OzonTheme {
        ReviewTitle(
            imageUrl = "",
            title = "Title",
            sku = "123456789",
            article = "article",
            onClickedListener = {},
            onSkuArticleProductClicked = {}
        )
    }
}

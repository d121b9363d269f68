/*
 * Draws a one-row product header: a 32dp rounded thumbnail on the left and, to its right, a column
 * with the product name, the offer id and a divider under them. The same search string goes to
 * both text lines as their highlight query, so a match in either the name or the offer id can be
 * highlighted. The composable holds no state, and everything it shows comes from its four
 * parameters.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.products.HighlightedText
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AsyncImage

@Composable
fun ProductInfoHeader(
    name: String,
    offerId: String,
    imageUrl: String,
    search: String,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = Modifier
    ) {
        // Clipping to the 6dp rounded shape keeps the image inside the corners; the overlay gets
        // the same shape for its background so the two line up.
        Box(
            modifier = Modifier
                .size(32.dp)
                .clip(RoundedCornerShape(6.dp))
        ) {
            // Inside the 32dp box, the 2dp padding leaves a 28dp square (32 - 2 - 2) that the
            // image fills with Crop scaling; the placeholder drawable id is passed along with the
            // url.
            AsyncImage(
                url = imageUrl,
                modifier = Modifier
                    .align(Alignment.Center)
                    .aspectRatio(1f)
                    .padding(2.dp)
                    .fillMaxSize(),
                contentScale = ContentScale.Crop,
                placeHolderDrawableId = R.drawable.drawable_product_placeholder
            )
            // Overlay drawn on top of the product image
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(OzonTheme.colors.ozParandja, RoundedCornerShape(6.dp))
            )
        }
        Column(
            modifier = Modifier.padding(start = 12.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            // The 6dp, 2dp and 11dp spacers set the vertical spacing, and the last one separates
            // the text from the divider.
            Spacer(Modifier.height(6.dp))
            // Highlighted parts of the name use the bold body style. The name is cut to one line
            // with an ellipsis, and a 20dp end padding keeps it away from the right edge.
            HighlightedText(
                text = name,
                style = OzonTheme.typography.bodyL,
                highlightQuery = search,
                highlightStyle = OzonTheme.typography.bodyLBold,
                highlightColor = OzonTheme.colors.ozTextPrimary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.padding(end = 20.dp)
            )
            Spacer(Modifier.height(2.dp))
            // The offer id uses a smaller style and the secondary text color, and UI tests can
            // find it by its test tag.
            HighlightedText(
                        text = offerId,
                        style = OzonTheme.typography.bodyM,
                        highlightQuery = search,
                        highlightStyle = OzonTheme.typography.bodyMBold,
                        highlightColor = OzonTheme.colors.ozTextSecondary,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier
                            .padding(end = 16.dp)
                            .semantics { testTag = "product_article" }
                    )
            Spacer(Modifier.height(11.dp))
            // The divider sits inside the column, so it starts after the thumbnail and the 12dp
            // gap, level with the text.
            Divider(
                color = OzonTheme.colors.ozSeparator
            )
        }
    }
}

@Preview
@Composable
private fun ProductInfoHeaderPreview() {
    OzonTheme {
        // The preview search "name" occurs in "Product name" but not in "123456", so only the
        // first line gets a match.
        ProductInfoHeader(
            name = "Product name",
            offerId = "123456",
            imageUrl = "",
            search = "name",
        )
    }
}

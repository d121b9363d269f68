/*
 * Draws a compact product header for a question: a 32dp rounded thumbnail with a tinted overlay,
 * beside a column with the product name and offer id, then a separator. Both text lines take the
 * same search string, so one query highlights matches in either line. The preview below wraps the
 * header in the app theme with sample values.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets

import androidx.compose.foundation.background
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
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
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
    search: String
) {
    Row {
        // Clipping to a 6dp rounded shape trims the image corners. The overlay uses the same shape
        // in its background, so both edges line up.
        Box(
            modifier = Modifier
                .size(32.dp)
                .clip(RoundedCornerShape(6.dp))
        ) {
            // aspectRatio(1f) keeps the image square inside the 32dp box. The 2dp padding leaves a
            // 28dp area (32 - 2*2), in which Fit scales the picture without cropping it.
            AsyncImage(
                modifier = Modifier
                    .align(Alignment.Center)
                    .aspectRatio(1f)
                    .padding(2.dp)
                    .fillMaxSize(),
                url = imageUrl,
                contentScale = ContentScale.Fit,
                placeholder = R.drawable.drawable_product_placeholder
            )
            // Overlay drawn over the product image
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(OzonTheme.colors.ozParandja, RoundedCornerShape(6.dp))
            )
        }
        // The 12dp start padding separates the text from the thumbnail. Vertically the column
        // stacks 6dp, the name, 2dp, the offer id, 11dp and then the divider.
        Column(
            modifier = Modifier.padding(start = 12.dp)
        ) {
            Spacer(modifier = Modifier.height(6.dp))
            // maxLines = 1 with Ellipsis cuts a long name to one line ending in an ellipsis. This
            // line keeps 20dp of end padding, while the offer id below keeps 16dp.
            HighlightedText(
                modifier = Modifier.padding(end = 20.dp),
                text = name,
                style = OzonTheme.typography.bodyL,
                color = OzonTheme.colors.ozTextPrimary,
                highlight = search,
                highlightStyle = OzonTheme.typography.bodyLBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Spacer(modifier = Modifier.height(2.dp))
            // The semantics block gives this line the fixed description "product_article", so it
            // can be found in the semantics tree apart from the name line.
            HighlightedText(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .semantics { contentDescription = "product_article" },
                text = offerId,
                style = OzonTheme.typography.bodyM,
                color = OzonTheme.colors.ozTextSecondary,
                highlight = search,
                highlightStyle = OzonTheme.typography.bodyMBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // The divider sits inside the text column, so it starts after the thumbnail and the
            // 12dp padding instead of spanning the whole row.
            Spacer(modifier = Modifier.height(11.dp))
            Divider(
                color = OzonTheme.colors.ozSeparator
            )
        }
    }
}

/**
 * Renders the header on a visible background with sample name, offer id, image address and search
 * text.
 */
@Preview("Product Info Header", showBackground = true)
@Composable
fun ProductInfoHeaderPreview() {
    OzonTheme {
        ProductInfoHeader(
            name = "8MM PIN MINI Электрогитара белая / черная",
            offerId = "FE461",
            imageUrl = "https://cdn1.images.example/s3/multimedia-5/6191812021.jpg",
            search = "Gif"
        )
    }
}

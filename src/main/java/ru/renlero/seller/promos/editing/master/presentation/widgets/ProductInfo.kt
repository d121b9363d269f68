/*
 * Lays out one product row: a small square thumbnail loaded from imageUrl on the left, then the
 * name above the SKU line, both cut with an ellipsis when too long. The caller passes strings that
 * are already formatted, and the composable only places them and applies theme styling.
 */
package ru.renlero.seller.promos.editing.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AsyncImageBasic
import ru.renlero.uikit.widgets.SpacerH
import ru.renlero.uikit.widgets.SpacerW

@Composable
fun ProductInfo(
    imageUrl: String,
    name: String,
    sku: String,
) {
    // The theme is read once and supplies the overlay color and both texts' styles and colors.
    val theme = OzonTheme
    Row(
        modifier = Modifier.padding(start = 18.dp, top = 18.dp, end = 18.dp, bottom = 16.dp)
    ) {
        // A 48 dp box with 6 dp padding on each side leaves a 36 dp square, and the image's own 2
        // dp padding draws the picture within 32 dp.
        Box(
            modifier = Modifier
                .size(48.dp)
                .padding(6.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // ContentScale.Fit keeps the whole picture visible in the square, so non-square images
            // are letterboxed rather than cropped.
            AsyncImageBasic(
                modifier = Modifier
                    .align(Alignment.Center)
                    .aspectRatio(1f)
                    .padding(2.dp)
                    .fillMaxSize(),
                model = imageUrl,
                contentScale = ContentScale.Fit,
                placeholder = R.drawable.drawable_product_placeholder
            )
            // Translucent overlay drawn over the product image
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(theme.colors.ozParandja, RoundedCornerShape(6.dp))
            )
        }
        SpacerW(16f)
        Column {
            // The name may wrap onto a second line, so a long title makes the row taller by at
            // most one line.
            Text(
                text = name,
                style = theme.typography.bodyL,
                color = theme.colors.ozTextPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            SpacerH(4f)
            // The SKU stays on one line, in a smaller style and secondary color.
            Text(
                text = sku,
                style = theme.typography.bodyM,
                color = theme.colors.ozTextSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

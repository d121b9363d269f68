/*
 * Draws an image inside a rounded square and then covers it with a second box in the same theme
 * color. The outer box is sized, clipped to 6dp corners and filled with that color. The image is
 * centred inside it with a 2dp inset. The overlay box is the last child, so it is drawn over the
 * image. The preview renders the widget with a sample URL.
 */
@file:JvmName("ImageWithParanjaKt")

package ru.renlero.seller.returns.common.presentation.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AsyncImage

/**
 * The height parameter sets both sides, so the widget is always square. The caller's modifier
 * comes first in the chain, and size and clip are added after whatever it sets.
 */
@Composable
fun ImageWithParanja(
    modifier: Modifier = Modifier,
    imageUrl: String,
    height: Dp = 80.dp,
) {
    // Clip and background share the same 6dp rounded shape, so both children are cut to the
    // rounded square as well.
    Box(
        modifier = modifier
            .size(height)
            .clip(RoundedCornerShape(6.dp))
            .background(
                OzonTheme.colors.ozParandja, RoundedCornerShape(6.dp)
            )
    ) {
        // FillWidth scales the image to the padded width, 80 - 2 * 2 = 76dp at the default size,
        // and the parent's rounded clip bounds whatever is drawn.
        AsyncImage(
            model = imageUrl,
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxSize()
                .padding(2.dp),
            contentScale = ContentScale.FillWidth,
            placeholder = R.drawable.ic_m_gallery
        )
        // Semi-transparent overlay drawn on top of the image
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    OzonTheme.colors.ozParandja,
                    RoundedCornerShape(6.dp)
                )
        )
    }
}

/**
 * Uses the default 80dp size inside OzonTheme, which the widget reads its color from.
 */
@Preview
@Composable
fun ImageWithParanjaPreview() {
    OzonTheme {
        ImageWithParanja(imageUrl = "https://images.example/s3/multimedia-9/6230256801.jpg")
    }
}

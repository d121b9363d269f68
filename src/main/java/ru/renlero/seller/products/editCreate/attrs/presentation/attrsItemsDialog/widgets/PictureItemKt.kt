/*
 * Draws a 40dp rounded thumbnail. When a link is given, the image is loaded asynchronously and
 * fitted inside the thumbnail. When the link is null, a tinted cancel icon is shown in its place.
 * In both cases a full-size box filled with a theme colour is drawn last, so it covers whichever
 * content was chosen. That box uses the same rounded shape as the clip.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AsyncImageBasic

@Composable
internal fun PictureItem(linkImage: String?) {
    // The same radius is used for the clip and for the overlay's background shape. If only one of
    // them changes, the overlay's corners no longer match the clipped content.
    val cornerRadius = 6.dp
    // The padding comes before the size, so the 12dp end gap sits outside the 40dp square. The
    // item takes 52dp of width, and only the 40dp square is clipped.
    Box(
        modifier = Modifier
            .padding(end = 12.dp)
            .size(40.dp)
            .clip(RoundedCornerShape(cornerRadius)),
        contentAlignment = Alignment.Center
    ) {
        // A null link skips loading altogether. A link that fails to load falls back to the error
        // drawable instead.
        if (linkImage != null) {
            // With a 1:1 ratio and 2dp padding, the image sits in a 36dp square. Fit keeps the
            // picture's proportions, so a non-square image leaves empty bands.
            AsyncImageBasic(
                modifier = Modifier
                    .align(Alignment.Center)
                    .aspectRatio(1f)
                    .padding(2.dp)
                    .fillMaxSize(),
                link = linkImage,
                contentScale = ContentScale.Fit,
                errorRes = R.drawable.drawable_error_characteristics,
            )
        } else {
            // The null content description leaves this placeholder icon unannounced to
            // accessibility services.
            Icon(
                painter = painterResource(id = R.drawable.ic_m_cancel_filled),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center),
                tint = OzonTheme.colors.ozTextQuaternary
            )
        }
        // Overlay tint drawn on top of the picture
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(OzonTheme.colors.ozParandja, RoundedCornerShape(cornerRadius))
        )
    }
}

/*
 * Shows one product photo as a square tile whose size is a fraction of the available width.
 * Tapping the tile sends a ToMainImage action with the item's index through onAction, and the
 * caller decides what follows. A Box draws its children in the order they are declared, so the
 * photo is drawn first, a rounded ozParandja layer goes over it, and a star badge is drawn last
 * when isSelected is true.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailAction
import ru.renlero.seller.products.detail.productDetail.presentation.model.ProductDetailMediaContentItem
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AsyncImage

@Composable
internal fun ProductMediaPhotoItem(
    productMediaItem: ProductDetailMediaContentItem,
    isSelected: Boolean,
    onAction: (ProductDetailAction) -> Unit,
) {
    // The tile's width is 0.3128 of the incoming maximum width, and aspectRatio makes its height
    // the same, so a 360dp-wide parent gives a tile about 112.6dp square. Because clickable comes
    // after padding, taps on the 12dp margin are ignored.
    Box(
        modifier = Modifier
            .fillMaxWidth(0.3128f)
            .aspectRatio(1f)
            .padding(12.dp)
            .clickable { onAction(ProductDetailAction.ToMainImage(productMediaItem.index)) },
    ) {
        // Fit scales the whole photo into the space left after the 8dp inset, so nothing is
        // cropped, and clip rounds its corners.
        AsyncImage(
            url = productMediaItem.url,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(8.dp)
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Fit,
        )
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = OzonTheme.colors.ozParandja,
                    shape = RoundedCornerShape(12.dp),
                ),
        )
        if (isSelected) {
            // No alignment is given, so the badge sits in the Box's default top-start corner.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .padding(4.dp)
                    .background(
                        color = OzonTheme.colors.ozAccentSecondary,
                        shape = RoundedCornerShape(10.dp),
                    ),
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_s_star),
                    contentDescription = null,
                    modifier = Modifier.padding(4.dp),
                    tint = Color.White,
                )
            }
        }
    }
}

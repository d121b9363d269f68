package ru.renlero.seller_app.core.ui.compose.widget.promos

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AsyncImage

/**
 * A promotion product's picture in its row (the promos detail's product list): the image at [imageUrl], the
 * product placeholder until it loads, in the 48 dp rounded box the add list's candidate rows draw.
 */
@Composable
fun PromoProductImage(imageUrl: String) {
    AsyncImage(
        model = imageUrl,
        contentScale = ContentScale.Fit,
        placeholder = R.drawable.drawable_product_placeholder,
        modifier = Modifier
            .size(48.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(OzonTheme.colors.ozParandja)
    )
}

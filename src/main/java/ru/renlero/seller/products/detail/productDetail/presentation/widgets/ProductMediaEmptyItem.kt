/*
 * Draws a square placeholder tile with a centred add-photo icon that calls onClick when tapped,
 * used where a product has no media to show.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun ProductMediaEmptyItem(onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth(0.3128f)
            .aspectRatio(1f)
            .background(
                OzonTheme.colors.ozAccentPrimaryPale,
                RoundedCornerShape(12.dp),
            )
            .padding(12.dp)
            .clickable(onClick = { onClick() }),
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_m_photo_add),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center),
            tint = OzonTheme.colors.ozAccentPrimary,
        )
    }
}

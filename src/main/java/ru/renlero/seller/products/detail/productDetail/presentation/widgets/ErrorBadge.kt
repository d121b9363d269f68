/*
 * Draws a small alert badge: a Box with no size of its own wraps a filled exclamation icon, tinted
 * with the theme's alert accent, over the theme's primary background.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import f0.RoundedShapes
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import androidx.compose.ui.res.painterResource
import z7.UiHelpers

@Composable
internal fun ErrorBadge() {
    // One value sets both the rounded shape, which is used for both the clip and the background,
    // and the icon's dp size, so editing it rescales both together.
    val size = 8f
    Box(
        modifier = UiHelpers.background(
            AppUtils.clip(Modifier, RoundedShapes.rounded(size)),
            OzonTheme.colors.ozBgPrimary,
            RoundedShapes.rounded(size),
        ),
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_s_exclamation_filled_compact),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center).size(size.dp),
            tint = OzonTheme.colors.ozAccentAlert,
        )
    }
}

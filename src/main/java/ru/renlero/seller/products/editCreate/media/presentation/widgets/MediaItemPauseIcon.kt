/*
 * Covers the whole parent with a tinted scrim and centres the pause icon on it, as an overlay for
 * a media item. It is an AnimatedVisibilityScope extension, so only content within that scope can
 * call it.
 */
package ru.renlero.seller.products.editCreate.media.presentation.widgets

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun AnimatedVisibilityScope.MediaItemPauseIcon() {
    // fillMaxSize lets the scrim span the entire item, and the icon keeps its own size in the
    // middle of it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(OzonTheme.colors.ozParandja)
    ) {
        // align comes from the Box scope and centres the icon inside the full-size scrim.
        Icon(
            modifier = Modifier
                .align(
                    alignment = Alignment.Center
                ),
            painter = painterResource(id = R.drawable.ic_m_circle_pause),
            contentDescription = null,
            tint = OzonTheme.colors.ozTextSecondary
        )
    }
}

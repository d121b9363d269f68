/*
 * Covers the whole parent with a tinted scrim and a small spinner centred on it, as an overlay for
 * a media item. Being an AnimatedVisibilityScope extension, it can be called only within that
 * scope.
 */
package ru.renlero.seller.products.editCreate.media.presentation.widgets

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun AnimatedVisibilityScope.MediaItemLoading() {
    // fillMaxSize makes the scrim cover the whole item, so the content beneath is dimmed rather
    // than only the area around the spinner.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(OzonTheme.colors.ozParandja)
    ) {
        // No progress value is given, so the spinner is indeterminate; it is 20 dp across with a 2
        // dp stroke.
        CircularProgressIndicator(
            modifier = Modifier
                .size(20.dp)
                .align(Alignment.Center),
            color = OzonTheme.colors.ozTextSecondary,
            strokeWidth = 2.dp
        )
    }
}

/*
 * Provides circular loading indicators tinted with the theme's accent color. One is a full-width
 * pagination footer with fixed spacing, one sizes only the spinner inside a box the caller styles,
 * and one is a full-width centered column.
 */
package ru.renlero.seller_app.core.ui.compose.widget.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun PaginationProgress() {
    // Background precedes padding, so the primary fill also covers the 52 dp bands above and below
    // the spinner.
    Box(
        modifier = Modifier
            .background(color = OzonTheme.colors.ozBgPrimary, shape = RectangleShape)
            .padding(vertical = 52.dp)
            .fillMaxWidth(),
    ) {
        CircularProgressIndicator(
            color = OzonTheme.colors.ozAccentPrimary,
            modifier = Modifier.align(Alignment.Center)
        )
    }
}

/**
 * Adds no background or padding: the caller's modifier sets the box bounds, and size sets only the
 * spinner's diameter.
 */
@Composable
fun PaginationProgress(
    modifier: Modifier = Modifier,
    size: Dp,
) {
    Box(
        modifier = modifier,
    ) {
        CircularProgressIndicator(
            color = OzonTheme.colors.ozAccentPrimary,
            modifier = Modifier
                .size(size)
                .align(Alignment.Center)
        )
    }
}

@Composable
fun Progress(
    modifier: Modifier = Modifier,
) {
    // fillMaxWidth is appended to the caller's modifier, so the width always fills. Vertical
    // centering only shows if the caller also gives the column a height.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CircularProgressIndicator(color = OzonTheme.colors.ozAccentPrimary)
    }
}

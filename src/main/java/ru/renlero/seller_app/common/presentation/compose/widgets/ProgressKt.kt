/*
 * Draws indeterminate circular spinners tinted with the theme's indicator color, in two layouts.
 * PaginationProgress is a self-contained block with its own background and fixed vertical padding.
 * Progress is a bare, horizontally centered spinner whose height and placement come from the
 * caller's modifier.
 */
package ru.renlero.seller_app.common.presentation.compose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonSemanticColors

@Composable
fun PaginationProgress() {
    // Background is applied before padding, so the 52 dp above and below the spinner are painted
    // too, and fillMaxWidth makes the box span its parent.
    Box(
        modifier = Modifier
            .background(OzonSemanticColors.current.backgroundColor)
            .padding(vertical = 52.dp)
            .fillMaxWidth(),
    ) {
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
            color = OzonSemanticColors.current.indicatorColor,
        )
    }
}

@Composable
fun Progress(modifier: Modifier = Modifier) {
    // fillMaxWidth is appended after the caller's modifier, and vertical centering only shows when
    // that modifier gives the column more height than the spinner needs.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CircularProgressIndicator(
            color = OzonSemanticColors.current.indicatorColor,
        )
    }
}

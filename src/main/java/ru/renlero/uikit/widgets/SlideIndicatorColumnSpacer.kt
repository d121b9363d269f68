package ru.renlero.uikit.widgets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The space a bottom sheet's column keeps above its [SlideIndicator]. */
@Composable
fun SlideIndicatorColumnSpacer(modifier: Modifier = Modifier) {
    Spacer(modifier = modifier.height(8.dp))
}

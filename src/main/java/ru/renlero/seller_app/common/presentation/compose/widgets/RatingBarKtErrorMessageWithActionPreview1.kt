/*
 * Shows RatingBar in the IDE preview with three of five stars in a fixed filled color and the rest
 * in the theme's inactive color.
 */
package ru.renlero.seller_app.common.presentation.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonSemanticColors

@Preview
@Composable
fun ErrorMessageWithActionPreview() {
    RatingBar(
        rating = Color(0xFFFFB800),
        color = OzonSemanticColors.current.inactiveColor,
        starCount = 3
    )
}

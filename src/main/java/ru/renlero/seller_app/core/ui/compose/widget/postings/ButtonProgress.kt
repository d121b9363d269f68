/*
 * Draws a 20 dp circular progress indicator centered inside a Box, tinted by default with the
 * theme's primary accent color.
 */
package ru.renlero.seller_app.core.ui.compose.widget.postings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun ButtonProgress(
    modifier: Modifier = Modifier,
    containerModifier: Modifier = Modifier,
    color: Color = OzonTheme.colors.ozAccentPrimary,
) {
    // containerModifier sizes and places the surrounding Box, while modifier is applied to the
    // spinner itself.
    Box(modifier = containerModifier) {
        // The caller's modifier comes before size, so padding is added outside the 20 dp circle:
        // vertical padding of 30 dp gives 30 + 20 + 30 = 80 dp of height.
        CircularProgressIndicator(
            modifier = modifier
                .size(20.dp)
                .align(Alignment.Center),
            color = color,
            strokeWidth = 2.dp
        )
    }
}

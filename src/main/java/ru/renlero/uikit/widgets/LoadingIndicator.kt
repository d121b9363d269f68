/*
 * Draws the kit's spinner at a diameter picked from a named enum rather than a raw dp value.
 */
package ru.renlero.uikit.widgets

import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme

/**
 * Diameter of the kit's spinner.
 */
enum class LoadingIndicatorSize(val diameter: Dp) {
    /**
     * The only size; its 48dp becomes both the width and the height of the spinner.
     */
    COMPACT_XXL(48.dp),
}

/**
 * The kit's indeterminate spinner in the accent colour.
 */
@Composable
fun LoadingIndicator(
    size: LoadingIndicatorSize,
    modifier: Modifier = Modifier,
) {
    // The diameter is added at the end of the caller's modifier chain.
    CircularProgressIndicator(
        modifier = modifier.size(size.diameter),
        color = OzonTheme.colors.ozAccentPrimary,
    )
}

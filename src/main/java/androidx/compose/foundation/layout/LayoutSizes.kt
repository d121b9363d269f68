package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// The size modifiers under the short names the app's Compose files import from this package.

/** Fills [fraction] of the available width. */
fun Modifier.h(fraction: Float = 1f): Modifier = fillMaxWidth(fraction)

/** Fills the available width and height. */
fun Modifier.g(): Modifier = fillMaxSize()

/** A fixed height of [height]. */
fun Modifier.j(height: Dp): Modifier = height(height)

/** A fixed height of [height] dp. */
fun Modifier.j(height: Float): Modifier = height(height.dp)

/** A fixed height of [height]: the spacers between blocks. */
fun Modifier.p(height: Dp): Modifier = height(height)

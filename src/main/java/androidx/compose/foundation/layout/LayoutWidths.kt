package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

// The width modifier under the short name the promos skeleton imports from this package.

/** A fixed width of [width]. */
fun Modifier.s(width: Dp): Modifier = width(width)

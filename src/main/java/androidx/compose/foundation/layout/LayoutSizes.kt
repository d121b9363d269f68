package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// The app's height modifier for a height given as a plain number of dp, beside the library's height(Dp).

/** A fixed height of [height] dp. */
fun Modifier.height(height: Float): Modifier = height(height.dp)

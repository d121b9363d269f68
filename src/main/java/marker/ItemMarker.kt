package marker

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Marks where a list row's content starts: a node of no size, placed before the row's header and item. */
@Composable
fun ItemMarker() {
    Spacer(Modifier)
}

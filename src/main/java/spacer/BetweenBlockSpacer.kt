package spacer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The vertical gap between two blocks of a screen, [height] in dp. */
@Composable
fun betweenBlockSpacer(height: Float) {
    Spacer(Modifier.height(height.dp))
}

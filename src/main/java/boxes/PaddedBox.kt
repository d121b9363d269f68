package boxes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp

/** A skeleton bar: the modifier's box with corners of [cornerRadius], painted with the shimmer [brush]. */
@Composable
fun paddedBox(cornerRadius: Dp, modifier: Modifier = Modifier, brush: Brush) {
    Box(modifier.clip(RoundedCornerShape(cornerRadius)).background(brush))
}

package shapes

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Shape

/** Shapes the screens share: the round clip of avatar placeholders. */
object CommonShapes {
    val clipShape: Shape = CircleShape
}

package f0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The app's rounded-corner shapes. */
object RoundedShapes {

    /** A shape with every corner rounded by [radius] dp. */
    @JvmStatic
    fun rounded(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)

    /**
     * A rounded-corner shape with its corners given clockwise from the top start; a corner whose
     * bit is set in [mask] (1 top start, 2 top end, 4 bottom end, 8 bottom start) stays square.
     */
    @JvmStatic
    fun roundedExcept(topStart: Dp, topEnd: Dp, bottomEnd: Dp, bottomStart: Dp, mask: Int): RoundedCornerShape =
        RoundedCornerShape(
            topStart = if (mask and 1 != 0) 0.dp else topStart,
            topEnd = if (mask and 2 != 0) 0.dp else topEnd,
            bottomEnd = if (mask and 4 != 0) 0.dp else bottomEnd,
            bottomStart = if (mask and 8 != 0) 0.dp else bottomStart,
        )
}

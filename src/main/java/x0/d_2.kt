package x0

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/** Painter helpers of the app's composables. */
object d_2 {
    /** A painter for the drawable resource [id]. */
    @Composable
    fun a(@DrawableRes id: Int): Painter = painterResource(id)
}

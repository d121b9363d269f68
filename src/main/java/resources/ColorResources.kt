package resources

import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.colorResource as composeColorResource
import androidx.compose.ui.graphics.Color

/**
 * The app's merged helper that reads a colour resource of the current context for the theme.
 */
object ColorResources {

    @Composable
    @ReadOnlyComposable
    fun colorResource(@ColorRes id: Int): Color = composeColorResource(id)
}

package androidx.biometric

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/** The app's merged Compose helper its product widgets call as `z_2.m(R.drawable.x)`: the drawable's painter. */
object z_2 {
    @Composable
    fun m(id: Int): Painter = painterResource(id)
}

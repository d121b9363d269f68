package kotlin.reflect.jvm.internal.impl.types

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.widgets.AppDivider

/*
 * The app's list separator as its screens call it (`p0(16.dp)` between two items, `p0(52)` under an
 * item with an icon, `80.p0()` under a product card): the UI kit's divider with [startIndent] left
 * free before the line.
 *
 * Inline: each divider is composed in its caller's body.
 */

/** A divider line that starts [startIndent] from the start edge. */
@Composable
inline fun p0(startIndent: Dp = 0.dp) {
    AppDivider(startIndent = startIndent)
}

/** A divider line that starts [startIndent] dp from the start edge. */
@Composable
inline fun p0(startIndent: Int) {
    AppDivider(startIndent = startIndent.dp)
}

/** A divider line that starts [startIndent] dp from the start edge. */
@Composable
inline fun p0(startIndent: Float) {
    AppDivider(startIndent = startIndent.dp)
}

/** A divider line that starts this many dp from the start edge. */
@Composable
@JvmName("p0Of")
inline fun Int.p0() {
    AppDivider(startIndent = this.dp)
}

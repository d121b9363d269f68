package kotlin.reflect.jvm.internal.impl.types

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.widgets.AppDivider

/*
 * The app's list separator as its screens call it (`ListDivider(16.dp)` between two items, `ListDivider(52)` under an
 * item with an icon, `80.ListDivider()` under a product card): the UI kit's divider with [startIndent] left
 * free before the line.
 *
 * Inline: each divider is composed in its caller's body.
 */

/** A divider line that starts [startIndent] from the start edge. */
@Composable
inline fun ListDivider(startIndent: Dp = 0.dp) {
    AppDivider(startIndent = startIndent)
}

/** A divider line that starts [startIndent] dp from the start edge. */
@Composable
inline fun ListDivider(startIndent: Int) {
    AppDivider(startIndent = startIndent.dp)
}

/** A divider line that starts [startIndent] dp from the start edge. */
@Composable
inline fun ListDivider(startIndent: Float) {
    AppDivider(startIndent = startIndent.dp)
}

/** A divider line that starts this many dp from the start edge. */
@Composable
@JvmName("ListDividerOf")
inline fun Int.ListDivider() {
    AppDivider(startIndent = this.dp)
}

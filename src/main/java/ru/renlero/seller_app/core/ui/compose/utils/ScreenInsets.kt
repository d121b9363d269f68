package ru.renlero.seller_app.core.ui.compose.utils

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalDensity
import ru.renlero.uikit.common.util.withTestTags

/**
 * Pads a full-screen list by the screen insets its screen provides through [LocalInsets] (none
 * unless a screen provides them), so its last items are not drawn under the system bars.
 */
fun Modifier.screenInsets(): Modifier = composed {
    val insets = LocalInsets.current
    with(LocalDensity.current) {
        padding(
            start = insets.left.toDp(),
            top = insets.top.toDp(),
            end = insets.right.toDp(),
            bottom = insets.bottom.toDp(),
        )
    }
}

/**
 * What the tabs' full-screen lists take (the reviews list names the two): the screen insets, and
 * the test tags exposed as resource ids.
 */
fun Modifier.dashboardModifier(): Modifier = screenInsets().withTestTags()

/*
 * Compose preview that lays out a Column with top and start alignment and calls
 * ComposableSingletonsNavigationBarCommonPreviewKt.navigationBarsPreview inside OzonTheme.
 */
package ru.renlero.uikit.widgets.navigation_bar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
fun NavigationBarCommonPreview() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The call runs inside OzonTheme so that it composes within that theme's scope.
        OzonTheme {
            ComposableSingletonsNavigationBarCommonPreviewKt.navigationBarsPreview()
        }
    }
}

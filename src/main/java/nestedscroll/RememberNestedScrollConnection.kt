package nestedscroll

import androidx.compose.runtime.Composable
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection

/**
 * The nested-scroll connection of Compose content hosted in a View (a bottom-sheet dialog): it
 * hands the content's scroll on to the hosting View, so the sheet drags when the content is at
 * its top.
 */
@Composable
fun rememberNestedScrollConnection(): NestedScrollConnection = rememberNestedScrollInteropConnection()

/*
 * Draws the debug panel as a scrolling column: a slide indicator at the top, then one clickable
 * text row per item in the view state. Each click forwards that item's action to the caller's
 * handler, so the screen holds no state of its own.
 */
package ru.renlero.seller.products.editCreate.create.presentation.debugPanel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.reflect.jvm.internal.impl.types.ListHelpers
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.SlideIndicatorColumnScope
import ru.renlero.uikit.widgets.columnSpacerHeight

@Composable
fun DebugPanelScreen(
    state: DebugPanelViewState,
    onAction: (DebugPanelAction) -> Unit,
) {
    // Vertical scroll lets every row be reached when the list is taller than the available height.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        columnSpacerHeight(8.dp)
        SlideIndicatorColumnScope()
        columnSpacerHeight(8.dp)
        // Rows appear in the same order as state.items.
        state.items.forEachIndexed { index, item ->
            Text(
                text = item.text.resolveCompose(),
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 16.dp, bottom = 16.dp)
                    .clickable {
                        // Modifier order matters here: the first padding sits outside the
                        // clickable area, so the start and bottom 16dp do not react to touches.
                        // The second padding sits inside it and enlarges the touch target around
                        // the text.
                        onAction(item.action)
                    }
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                color = OzonTheme.colors.ozTextPrimary,
                style = OzonTheme.typography.bodyL
            )
            // A divider goes only between rows, so none follows the last row. With four items,
            // three dividers are drawn.
            if (index != state.items.lastIndex) {
                ListHelpers.divider(16.dp)
            }
        }
        // Bottom space below the last row.
        columnSpacerHeight(16.dp)
    }
}

/*
 * Draws the pick-media menu as a column with rounded top corners on the secondary background. It
 * shows one menu item per state entry in list order and gives each item the action callback, so
 * taps reach the caller.
 */
package ru.renlero.seller.products.editCreate.media.presentation.pickMedia

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.editCreate.media.presentation.pickMedia.widgets.PickMediaMenuItem
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun PickMediaScreen(state: PickMediaViewState, onAction: (PickMediaAction) -> Unit) {
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .background(OzonTheme.colors.backgroundSecondary)
            .padding(top = 8.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        state.menuItems.forEachIndexed { index, item ->
            PickMediaMenuItem(pickMediaItem = item, onAction = onAction)
            // Spacers go only between items. With five items, indices 0 to 3 each get a 52 dp gap
            // and index 4 gets none, so the bottom padding alone ends the column.
            if (index != state.menuItems.lastIndex) {
                Spacer(Modifier.height(52.dp))
            }
        }
    }
}

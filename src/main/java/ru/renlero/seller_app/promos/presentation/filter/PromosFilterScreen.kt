/*
 * Draws the body of the promo filter dialog: a centered title, then one row per text resource in
 * state.content, each with a label and a radio button, separated by dividers. The screen keeps no
 * selection of its own. A tap maps the resource back to its ActionType and sends Select with that
 * type's apiValue and the row index. The radio marks change only when a new state arrives with a
 * different selectedIndex.
 */
package ru.renlero.seller_app.promos.presentation.filter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.promos.data.model.request.ActionType
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun PromosFilterScreen(
    state: PromosFilterState,
    onAction: (PromosFilterAction) -> Unit,
) {
    Text(
        text = stringResource(R.string.promos_filter_dialog_title),
        modifier = Modifier
            .padding(vertical = 14.dp)
            .fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = OzonTheme.typography.title,
    )

    val selectedIndex = state.selectedIndex

    state.content.forEachIndexed { index, actionTypeRes ->
        // Resolves the action type by its text resource and reports the selection
        val callback = remember(onAction, actionTypeRes, index) { {
            // first throws if no ActionType has this textRes, and if several share it, the first
            // declared one is used.
            val actionType = ActionType.values().first { it.textRes == actionTypeRes }
            onAction(PromosFilterAction.Select(actionType.apiValue, index))
        } }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { callback() },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = stringResource(actionTypeRes),
                modifier = Modifier.padding(start = 16.dp, top = 12.dp, bottom = 12.dp),
                style = OzonTheme.typography.body,
            )
            RadioButton(
                selected = selectedIndex == index,
                onClick = { callback() },
                colors = RadioButtonDefaults.colors(
                    selectedColor = OzonTheme.colors.accent,
                    unselectedColor = OzonTheme.colors.textSecondary,
                ),
            )
        }

        // With three options, dividers follow rows 0 and 1 and a 32dp spacer follows row 2. Empty
        // content draws only the title.
        if (index != state.content.lastIndex) {
            Divider(
                color = OzonTheme.colors.divider,
                thickness = 0.5.dp,
            )
        } else {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(32.dp),
            )
        }
    }
}

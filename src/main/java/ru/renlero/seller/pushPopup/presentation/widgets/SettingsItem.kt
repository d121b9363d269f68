/*
 * Draws one row of the push settings popup: the push name on the left, a switch on the right, and
 * a 16dp gap below. The switch keeps its own checked flag, which starts from state.isChecked. Each
 * toggle first updates that flag and then passes the new value to onAction.
 */
package ru.renlero.seller.pushPopup.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pushsettings2.PushSettingsPopUpVO
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.theme.switchColors

@Composable
internal fun SettingsItem(
    state: PushSettingsPopUpVO,
    onAction: (Boolean) -> Unit
) {
    Column {
        Row(modifier = Modifier.fillMaxWidth()) {
            // The flag is set from isChecked only on first composition, because remember has no
            // key; a later state with a different isChecked leaves the switch as it is.
            val checkedState = remember { mutableStateOf(state.isChecked) }
            Text(
                text = state.pushName,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 16.dp, top = 12.dp, end = 8.dp, bottom = 12.dp),
                color = OzonTheme.colors.ozTextPrimary,
                style = OzonTheme.typography.bodyL,
            )

            Switch(
                checked = checkedState.value,
                onCheckedChange = { value ->
                    checkedState.value = value
                    onAction.invoke(value)
                },
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(end = 16.dp),
                colors = switchColors()
            )
        }
        // Gap below the row, so stacked items are set 16dp apart.
        Spacer(modifier = Modifier.height(16.dp))
    }
}

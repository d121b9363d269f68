/*
 * Draws a labeled switch row. SwitchBox wraps SwitchBoxContent in RowInfoWithTooltip and passes
 * the tooltip pair through. SwitchBoxContent keeps a local boolean state that is overwritten with
 * the checked argument on each recomposition of its body, so the caller owns the value. Tapping
 * the row or toggling the Switch both update that state and report the new value through
 * onItemClicked.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import ru.renlero.seller.products.editCreate.common.RowInfoWithTooltip
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.theme.switchColors
import ru.renlero.uikit.widgets.rowSpacerWidth

@Composable
fun SwitchBox(
    modifier: Modifier = Modifier,
    title: String,
    checked: Boolean,
    enabled: Boolean = true,
    tooltipHandler: Pair<String, () -> Unit>,
    onItemClicked: (Boolean) -> Unit,
) {
    RowInfoWithTooltip(modifier = modifier, tooltipHandler = tooltipHandler) {
        SwitchBoxContent(title = title, checked = checked, enabled = enabled, onItemClicked = onItemClicked)
    }
}

@Composable
fun SwitchBoxContent(
    modifier: Modifier = Modifier,
    title: String,
    checked: Boolean,
    enabled: Boolean = true,
    onItemClicked: (Boolean) -> Unit,
) {
    // The initial false never shows, because the next line replaces it with checked before the Row
    // is drawn.
    val checkedState = remember { mutableStateOf(false) }
    checkedState.value = checked
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            // Clickable row without a ripple indication
            .composed {
                // Row clicks are disabled together with the switch when enabled is false. A click
                // negates the current state and reports the result: false becomes true, and
                // onItemClicked receives true.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = enabled,
                    onClick = { checkedState.value = !checkedState.value; onItemClicked(checkedState.value) },
                )
            },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Switch(
            checked = checkedState.value,
            onCheckedChange = remember(checkedState, onItemClicked) { {
                checkedState.value = it
                onItemClicked(it)
            } },
            enabled = enabled,
            colors = switchColors(),
        )
        rowSpacerWidth(12f)
        // The title takes the width left after the switch and the 12dp gap. Text longer than two
        // lines is cut with an ellipsis.
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            style = OzonTheme.typography.bodyL,
            color = OzonTheme.colors.ozTextPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    }
}

/*
 * Draws a full-width row with a title, an optional subtitle and a switch at its end, and reports
 * toggles through a callback. A remembered Boolean mirrors the checked parameter. Tapping either
 * the row or the switch flips that Boolean and passes the new value out. Each recomposition copies
 * checked back in, so the parent's value decides what stays shown.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.theme.switchColors
import ru.renlero.uikit.widgets.rowSpacerWidth

@Composable
fun AlnoNorSwitch(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    checked: Boolean,
    onItemClicked: (Boolean) -> Unit,
) {
    val checkedState = remember {
        mutableStateOf(false)
    }
    // Example: checked is false and the row is tapped, so the local value turns true and
    // onItemClicked(true) runs; if the parent still passes false, the next run of this function
    // writes false back.
    checkedState.value = checked
    Row(
        modifier = modifier
            .fillMaxWidth()
            // whole row toggles the switch, without a ripple
            .composed {
                // A null indication shows no ripple, and the interaction source is remembered so
                // the same one is kept across recompositions.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = true,
                    onClick = {
                        checkedState.value = !checkedState.value
                        onItemClicked.invoke(checkedState.value)
                    },
                )
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight takes the width left after the spacer and the switch, which keeps the switch
        // at the row's end.
        Column(
            modifier = Modifier.weight(1f, true),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                style = OzonTheme.typography.bodyL,
            )

            // A null subtitle leaves only the title.
            subtitle?.let {
                Text(
                    text = subtitle,
                    modifier = Modifier.padding(
                        top = 2.dp,
                    ),
                    color = OzonTheme.colors.ozTextSecondary,
                    style = OzonTheme.typography.bodyM
                )
            }
        }
        rowSpacerWidth(8.dp)
        Switch(
            checked = checkedState.value,
            onCheckedChange = {
                checkedState.value = it
                onItemClicked(it)
            },
            colors = switchColors()
        )
    }
}

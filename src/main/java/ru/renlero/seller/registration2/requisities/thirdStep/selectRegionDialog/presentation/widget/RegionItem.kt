/*
 * Draws one selectable region row: the region's name on the left and a radio button on the right,
 * over the secondary background colour. Tapping anywhere on the row only sends OnRegionClicked
 * with this item to onAction. The row shows as selected after the caller puts that item into
 * state.selectedItem and recomposes.
 */
package ru.renlero.seller.registration2.requisities.thirdStep.selectRegionDialog.presentation.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import registration3.LocalityVO
import ru.renlero.seller.registration2.requisities.thirdStep.selectRegionDialog.presentation.RegionSamples
import ru.renlero.seller.registration2.requisities.thirdStep.selectRegionDialog.presentation.SelectRegionAction
import ru.renlero.seller.registration2.requisities.thirdStep.selectRegionDialog.presentation.RequisitesSelectRegionViewState
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.RadioButton

@Composable
fun RegionItem(
    state: RequisitesSelectRegionViewState,
    item: LocalityVO,
    onAction: (SelectRegionAction) -> Unit
) {

    // The clickable comes before the padding in the chain, so the touch area also covers the 10dp
    // vertical padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(OzonTheme.colors.backgroundSecondary)
            .clickable(
                onClick = {
                    onAction(SelectRegionAction.OnRegionClicked(item))
                }
            )
            .padding(
                vertical = 10.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // The weight of 1f gives the name all width the radio button leaves, which keeps the
        // button at the right edge. CenterVertically overrides the row's Top alignment for this
        // text only.
        Text(
            text = item.name,
            style = OzonTheme.typography.bodyL,
            modifier = Modifier
                .align(alignment = Alignment.CenterVertically)
                .weight(1f)
        )

        RadioButton(
            selected = item.listKey == state.selectedItem?.listKey,
            modifier = Modifier.padding(
                start = 10.dp,
                end = 16.dp
            )
        )
    }
}

@Preview
@Composable
fun RegionItemPreview() {
    // OzonTheme wraps the preview because the row reads colours and typography from it. The empty
    // onAction means taps do nothing here.
    OzonTheme {
        RegionItem(
            state = RegionSamples.sampleState,
            item = RegionSamples.MOSCOW,
            onAction = {
            }
        )
    }
}

/*
 * Renders one tappable row of a city list that shows the locality's name and reports a tap through
 * onAction as an OnCityEntered action carrying that name. Because clickable comes before padding
 * in the modifier chain, taps on the padded edges of the full-width row also count. A preview
 * shows a sample region in the theme.
 */
package ru.renlero.seller.registration2.requisities.thirdStep.selectCityDialog.presentation.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import registration3.LocalityVO
import ru.renlero.seller.registration2.requisities.thirdStep.selectCityDialog.presentation.SelectCityAction
import ru.renlero.seller.registration2.requisities.thirdStep.selectRegionDialog.presentation.RegionSamples
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight

@Composable
fun CityItem(
    city: LocalityVO,
    onAction: (SelectCityAction) -> Unit,
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // Only the name string is sent, so the receiver cannot tell apart two localities
                // that share a name.
                onAction(SelectCityAction.OnCityEntered(city.name))
            }
            .padding(start = 16.dp, end = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The matching spacer calls above and below the text give the row equal vertical space
        // inside its clickable area.
        columnSpacerHeight(12f)

        Text(
            text = city.name, style = OzonTheme.typography.bodyL,
        )

        columnSpacerHeight(12f)
    }
}

@Preview(showBackground = true)
@Composable
internal fun CityItemPreview() =
    OzonTheme {
        CityItem(
            city = RegionSamples.MOSCOW,
            onAction = { }
        )
    }

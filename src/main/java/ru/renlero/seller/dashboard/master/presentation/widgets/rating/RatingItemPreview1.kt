/*
 * Shows RatingItem in the design preview with three sample ratings stacked in a column inside the
 * app theme, covering each visual branch of the item.
 */
package ru.renlero.seller.dashboard.master.presentation.widgets.rating

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import dashboard.model.RatingVO
import ru.renlero.seller.dashboard.master.presentation.model.RatingBadgeVO
import ru.renlero.seller.dashboard.master.presentation.model.RatingTypeVO
import ru.renlero.uikit.theme.OzonTheme
import app.core.time.UiText

@Preview(name = "RatingItem : Item")
@Composable
private fun RatingItemPreview() {
    OzonTheme {
        // The first item is a price index without timeToObservation, so its badge shows its own
        // label and its name gets the chevron. The second uses the stocks type, so its name is
        // grey, it has no chevron and its column ignores taps. The third is a price index whose
        // badge text comes from timeToObservation.
        val items = listOf(
            RatingVO(
                id = "",
                name = "1",
                badge = RatingBadgeVO.BUGS,
                value = "98,92",
                maxValue = "",
                ratingType = RatingTypeVO.PRICE_INDEX,
                timeToObservation = null,
            ),
            RatingVO(
                id = "",
                name = "2",
                badge = RatingBadgeVO.MISTAKE,
                value = "4",
                maxValue = "",
                ratingType = RatingTypeVO.STOCKS,
                timeToObservation = null,

                ),
            RatingVO(
                id = "",
                name = "3",
                badge = RatingBadgeVO.ATTENTION,
                value = "1",
                maxValue = "",
                ratingType = RatingTypeVO.PRICE_INDEX,
                timeToObservation = UiText.DynamicText(""),
            )
        )
        Surface {
            Column {
                // onDetailsClick is null and onClick is an empty lambda, so taps in the preview do
                // nothing.
                items.forEach { item ->
                    RatingItem(
                        item = item,
                        onDetailsClick = null,
                        onClick = {
                        }
                    )
                }
            }
        }
    }
}

/*
 * Previews the first step's full layout: a weighted Box holding InfoScrollableContent sits above
 * FirstStepBottomBar. Both get equal sample content and an action handler that does nothing.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.widgets

import alnonor.creation.state.FirstStepInfoContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import java.math.BigDecimal
import ru.renlero.uikit.theme.OzonTheme

@Composable
@Preview
private fun InfoScrollableContentPreview() {
    OzonTheme {
        // fillMaxSize gives the Column the whole preview height, which the weighted Box needs so
        // that there is space to split.
        Column(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // weight(1f) gives the Box whatever height is left once the bottom bar is measured, so
            // the bar stays at the bottom and the scrollable content fills the rest.
            Box(
                modifier = Modifier.weight(1f),
            ) {
                InfoScrollableContent(
                    content = FirstStepInfoContent(
                        productsCountAllowed = 3,
                        campaignName = "Фирменный популяризированный слот #43",
                        emptyCampaignName = false,
                        addProductsAvailable = true,
                        minimumAverageBatchPrice = 0f,
                        pricePerProductPerMonth = BigDecimal.ZERO,
                        noOtherCompanies = true,
                    ),
                    onAction = {},
                )
            }
            // This second FirstStepInfoContent repeats the values above; change both together, or
            // the two parts will preview different states.
            FirstStepBottomBar(
                content = FirstStepInfoContent(
                    productsCountAllowed = 3,
                    campaignName = "Фирменный популяризированный слот #43",
                    emptyCampaignName = false,
                    addProductsAvailable = true,
                    minimumAverageBatchPrice = 0f,
                    pricePerProductPerMonth = BigDecimal.ZERO,
                    noOtherCompanies = true,
                ),
                onAction = {},
            )
        }
    }
}

/*
 * Renders FirstStepBottomBar in the app theme inside a Column, which its ColumnScope receiver
 * requires, with fixed sample content and an action handler that does nothing.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.widgets

import alnonor.creation.state.FirstStepInfoContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import java.math.BigDecimal
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun FirstStepBottomBarPreview() {
    OzonTheme {
        Column {
            // onAction = {} drops every action, so tapping the button in an interactive preview
            // changes nothing on screen.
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

/*
 * Lays out the bottom area of the first step. It shows an allowed-products row, then a full-width
 * button that sends OnAddProductClick through onAction, with fixed spacers between them.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.widgets

import alnonor.creation.state.FirstStepInfoContent
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.CreateAlnoNorFirstStepAction
import ru.renlero.seller_app.R
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle
import ru.renlero.uikit.widgets.columnSpacerHeight

/**
 * As a ColumnScope extension it places its children straight into the caller's Column, so the
 * caller's arrangement and order apply to them.
 */
@Composable
internal fun ColumnScope.FirstStepBottomBar(
    content: FirstStepInfoContent,
    onAction: (CreateAlnoNorFirstStepAction) -> Unit,
) {
    ProductsAllowedCount(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 10.dp),
        productsCountAllowed = content.productsCountAllowedValue,
        onAction = onAction
    )

    columnSpacerHeight(8f)

    // Padding comes after height and fillMaxWidth, so the slot stays full width and 48dp tall
    // while the button inside is inset 16dp on each side.
    AppButtonLWithSubtitle(
        modifier = Modifier
            .height(48.dp)
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        text = stringResource(R.string.adv_campaigns_company_creation_1_continue_button),
        onClick = { onAction(CreateAlnoNorFirstStepAction.OnAddProductClick) },
    )

    columnSpacerHeight(16f)
}

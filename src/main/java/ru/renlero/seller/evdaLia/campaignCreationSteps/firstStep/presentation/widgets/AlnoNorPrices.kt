/*
 * Shows two equal-width number fields side by side, one for the lowest and one for the highest
 * product price, each with a hint that carries the currency symbol and with its own validation
 * error. The composable keeps no state. It reads the values from uiState and the errors from
 * validation, and sends each edit through onAction as digits only. A typed change therefore
 * appears only once a new uiState comes back down.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import alnonor.creation.state.FirstStepInfoContent
import alnonor.creation.state.FirstStepValidation

import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.CreateAlnoNorFirstStepAction
import ru.renlero.seller_app.R
import ru.renlero.uikit.widgets.HintEditText
import ru.renlero.uikit.widgets.rowSpacerWidth

@Composable
internal fun AlnoNorPrices(
    modifier: Modifier = Modifier,
    uiState: FirstStepInfoContent,
    validation: FirstStepValidation,
    onAction: (CreateAlnoNorFirstStepAction) -> Unit,
) {
    // When the filters content or its currency is missing, neither hint gets a currency symbol.
    val currencySymbol = uiState.dalreDexFiltersContent?.currency?.symbol ?: ""

    Row(
        modifier = modifier.fillMaxWidth(),
    ) {
        // Before the edit is sent, every non-digit character is dropped. For example, "1 500,5" is
        // sent as "15005", so separators and decimals never reach the action.
        HintEditText(
            text = uiState.priceMinValue,
            hint = stringResource(
                R.string.adv_campaigns_company_creation_1_products_price_from,
                currencySymbol,
            ),
            maxLines = 2,
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done,
            ),
            onTextChange = {
                onAction(CreateAlnoNorFirstStepAction.OnChangeMinPrice(it.filter(Char::isDigit)))
            },
            modifier = Modifier.weight(1f),
            errorText = validation.minPriceError?.resolveCompose(),
        )

        // Both fields use weight 1f, so they split the width left after this 12-unit gap equally.
        rowSpacerWidth(12f)

        // This field repeats the minimum field for the upper bound. Nothing here compares it with
        // the minimum, so any min-above-max error must come from validation.maxPriceError.
        HintEditText(
            text = uiState.priceMaxValue,
            hint = stringResource(
                R.string.adv_campaigns_company_creation_1_products_price_to,
                currencySymbol,
            ),
            maxLines = 2,
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done,
            ),
            onTextChange = {
                onAction(CreateAlnoNorFirstStepAction.OnChangeMaxPrice(it.filter(Char::isDigit)))
            },
            modifier = Modifier.weight(1f),
            errorText = validation.maxPriceError?.resolveCompose(),
        )
    }
}

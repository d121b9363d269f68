/*
 * Renders one CountryCardWidget for a fixed ManufactureCountryVO with a hard-coded id and name,
 * null as its second argument, and an action handler that does nothing.
 */
package ru.renlero.seller.postings.postings.detail.country.presentation.widgets

import androidx.compose.runtime.Composable
import ru.renlero.seller.postings.postings.common.presentation.model.ManufactureCountryVO
import ru.renlero.seller.postings.postings.detail.country.presentation.CountryDefaults

internal val cardPreviewLambda: @Composable () -> Unit = {
    val state = CountryDefaults.initialState
    CountryCardWidget(
        country = ManufactureCountryVO(
            id = "1013",
            name = "Ватикан"
        ),
        null,
        onAction = {},
    )
}

/*
 * Preview-style composable that renders the country list with its sample state and an action
 * handler that ignores every action.
 */
package ru.renlero.seller.registration.countryList.presentation

import androidx.compose.runtime.Composable
import ru.renlero.seller.registration.countryList.presentation.widgets.CountryListData

internal val countryListScreenLambda: @Composable () -> Unit = {
    CountryListScreen(
        state = CountryListData.previewState,
        onAction = {
        }
    )
}

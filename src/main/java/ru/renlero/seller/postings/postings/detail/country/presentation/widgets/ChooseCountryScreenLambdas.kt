/*
 * Defines two composable lambdas: one renders ChooseCountryScreen from CountryDefaults' initial
 * state with an action handler that ignores every action, the other emits an 80 dp lazy-item
 * spacer.
 */
package ru.renlero.seller.postings.postings.detail.country.presentation.widgets

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import ru.renlero.seller.postings.postings.detail.country.presentation.CountryDefaults
import ru.renlero.uikit.widgets.lazyItemSpacerHeight

internal val screenLambda: @Composable () -> Unit = {
    ChooseCountryScreen(
        state = CountryDefaults.initialState,
        onAction = {}
    )
}

internal val itemLambda: @Composable LazyItemScope.() -> Unit = {
    lazyItemSpacerHeight(height = 80.dp)
}

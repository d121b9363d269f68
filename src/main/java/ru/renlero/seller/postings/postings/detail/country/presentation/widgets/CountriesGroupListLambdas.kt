/*
 * Supplies two composable lambdas: one renders CountriesGroupList from CountryDefaults' countries
 * grouped by first letter, with null as its second argument and actions discarded; the other emits
 * an 80 dp lazy-item spacer.
 */
package ru.renlero.seller.postings.postings.detail.country.presentation.widgets

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import ru.renlero.seller.postings.postings.detail.country.presentation.CountryDefaults
import ru.renlero.uikit.widgets.lazyItemSpacerHeight

internal val groupListLambda: @Composable () -> Unit = {
    CountriesGroupList(
        countries = CountryDefaults.groupByFirstLetter(),
        null,
        onAction = {}
    )
}

internal val groupItemLambda: @Composable LazyItemScope.() -> Unit = {
    lazyItemSpacerHeight(height = 80.dp)
}

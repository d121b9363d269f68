package ru.renlero.seller.postings.postings.detail.country.presentation.widgets

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import ru.renlero.seller.postings.postings.detail.country.presentation.CountryDefaults
import ru.renlero.uikit.widgets.lazyItemSpacerHeight

internal val groupListLambda: @Composable () -> Unit = {
    CountriesGroupList(
        countryGroups = CountryDefaults.groupByFirstLetter(),
        null,
        onSearchClick = {}
    )
}

internal val groupItemLambda: @Composable LazyItemScope.() -> Unit = {
    lazyItemSpacerHeight(x = 80.dp)
}

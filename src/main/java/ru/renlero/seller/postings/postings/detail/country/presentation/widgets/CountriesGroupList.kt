/*
 * Renders countries grouped by their first letter as one scrolling list, with a letter header
 * followed by a row per country in that group. It passes the selected country and the action
 * callback through to each row unchanged, so selection state stays with the caller and any tap is
 * reported upward.
 */
package ru.renlero.seller.postings.postings.detail.country.presentation.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.renlero.seller.postings.postings.common.presentation.model.ManufactureCountryVO
import ru.renlero.seller.postings.postings.detail.country.presentation.ChooseCountryAction
import ru.renlero.seller_app.core.ui.presentation.hitch.HitchLazyColumn

@Composable
fun CountriesGroupList(
    countries: Map<Char, List<ManufactureCountryVO>>,
    country: ManufactureCountryVO?,
    onAction: (ChooseCountryAction) -> Unit,
) {
    HitchLazyColumn {
        // Headers come out in the map's own iteration order, so any alphabetical sorting must be
        // done by whoever builds the map.
        countries.forEach {
            item {
                ChooseCountryHeader(
                    it.key.toString(),
                    Modifier
                        .padding(start = 16.dp)
                )
            }

            // The index restarts at 0 for each letter, so tags such as listItem_0 repeat once per
            // group.
            itemsIndexed(it.value) { itemsIndexed, countriesItem ->
                CountryCardWidget(countriesItem, country, "listItem_$itemsIndexed", onAction)
            }
        }

        item {
        }
    }
}

/*
 * Renders a country picker made of a top bar with a close button, a search field, and then either
 * a scrollable country list or an error placeholder. The screen keeps no state of its own. It
 * reads the view state passed in and reports each gesture (closing, typing, tapping a country) as
 * an action through onAction, so the caller owns filtering and selection. ContentList lays out a
 * block of top countries followed by lettered sections with sticky headers, and CountryDivider
 * draws the separators between rows within each block.
 */
package ru.renlero.seller.registration.countryList.presentation

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.sync.CommonHelpers

import app.model2.CountryGroups

import ru.renlero.seller.registration.common.presentation.widgets.RegistrationTopBar
import ru.renlero.seller.registration.common.presentation.widgets.SelectableItem
import ru.renlero.seller.registration.countryList.presentation.widgets.CountryListStickyHeaderItem
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.seller_app.core.ui.presentation.hitch.HitchLazyColumn
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.NavbarSearchField
import ru.renlero.uikit.widgets.VerticalSpacer

/**
 * The search text shown is always state.search, so typed characters appear only once the caller
 * feeds them back in a new state.
 */
@Composable
internal fun CountryListScreen(
    state: CountryListViewState,
    onAction: (CountryListAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.fillMaxSize()) {
        VerticalSpacer(8.dp)

        CommonHelpers.e()

        RegistrationTopBar(
            title = stringResource(R.string.registration_country_list_title),
            onClose = { onAction(CountryListAction.OnDismiss) }
        )

        VerticalSpacer(6.dp)

        NavbarSearchField(
            value = state.search,
            modifier = Modifier.padding(horizontal = 24.dp),
            placeholder = stringResource(R.string.registration_country_list_search_placeholder),
            onValueChange = { onAction(CountryListAction.OnSearchChanged(it)) }
        )

        // Copied into a local so the null check smart-casts. The error placeholder shows whenever
        // the screen state is not CONTENT or the groups are null, so CONTENT with null groups also
        // lands on the error view.
        val countryGroups = state.countryGroups
        if (state.screenState == CountryScreenState.CONTENT && countryGroups != null) {
            ContentList(
                countryGroups = countryGroups,
                onAction = onAction
            )
        } else {
            ErrorMessageWithAction(
                title = R.string.error_search_failed_title,
                iconRes = R.drawable.ic_empty_search_2,
                description = R.string.error_search_failed_description
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun ContentList(countryGroups: CountryGroups, onAction: (CountryListAction) -> Unit) {
    HitchLazyColumn(
        modifier = Modifier
            .padding(horizontal = 24.dp, vertical = 14.dp)
            .fillMaxSize(),
        state = rememberLazyListState(),
        contentPadding = PaddingValues(vertical = 16.dp),
    ) {
        with(countryGroups) {
            // Keys come from listKey and must be unique across the whole column, including the
            // lettered sections below, because the lazy list rejects duplicate keys.
            itemsIndexed(
                items = topCountries,
                key = { _, item -> item.listKey },
            ) { index, country ->
                SelectableItem(
                    text = country.name,
                    onClick = { onAction(CountryListAction.OnCountrySelected(country)) },
                    isFirst = index == 0,
                    isLast = index == topCountries.lastIndex
                )
                // No divider follows the last row, so three top countries give three rows and two
                // dividers, and the block ends without a separator before the first header.
                if (index != topCountries.lastIndex) {
                    CountryDivider()
                }
            }

            // Each group entry is destructured into its letter and that letter's countries. One
            // sticky header plus its rows is emitted per entry, in the iteration order of groups.
            groups.forEach { (letter, countriesForLetter) ->
                stickyHeader {
                    CountryListStickyHeaderItem(letter = letter.toString())
                }
                // Indices restart at zero for each section, so isFirst and isLast mark the ends of
                // each letter's block rather than of the whole list.
                itemsIndexed(
                    items = countriesForLetter,
                    key = { _, item -> item.listKey },
                ) { index, country ->
                    SelectableItem(
                        text = country.name,
                        onClick = { onAction(CountryListAction.OnCountrySelected(country)) },
                        isFirst = index == 0,
                        isLast = index == countriesForLetter.lastIndex
                    )
                    if (index != countriesForLetter.lastIndex) {
                        CountryDivider()
                    }
                }
            }
        }
    }
}

@Composable
private fun CountryDivider() {
    Box {
        // Fills the divider's start indent with the background color
        Spacer(
            modifier = Modifier
                .width(16.dp)
                .height(1.dp)
                .background(OzonTheme.colors.ozBgPrimary)
        )

        // startIndent leaves the first 16dp of the line undrawn, and the Spacer under it in the
        // Box has the same 16dp width. Changing one width without the other leaves a gap or an
        // overlap at the start of the line.
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = OzonTheme.colors.ozSeparator,
            startIndent = 16.dp
        )
    }
}

/**
 * Uses the view state's default values, so what the preview shows depends entirely on those
 * defaults.
 */
@SellerPreview
@Composable
private fun CountryListScreenPreview() {
    OzonTheme {
        CountryListScreen(
            state = CountryListViewState(),
            onAction = {}
        )
    }
}

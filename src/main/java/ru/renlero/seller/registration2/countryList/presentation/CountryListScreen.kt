/*
 * Renders a registration country picker: a top bar, a search field, and then either a grouped,
 * scrollable country list or an error message. CountryListScreen reads the view state and turns
 * the close click, search edits and country taps into CountryAction values passed to onAction. It
 * shows ContentList only when the screen state is CONTENT and the groups are present. ContentList
 * draws the top countries first as one rounded block, then one block per letter under a sticky
 * header, with CountryDivider between neighbouring rows.
 */
package ru.renlero.seller.registration2.countryList.presentation

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import registration3.CountryGroups
import ru.renlero.seller.registration2.common.presentation.widgets.RegistrationTopBar
import ru.renlero.seller.registration2.common.presentation.widgets.SelectableItem
import ru.renlero.seller.registration2.countryList.presentation.widgets.CountryListStickyHeaderItem
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.seller_app.core.ui.presentation.hitch.HitchLazyColumn
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.NavbarSearchFieldContent
import ru.renlero.uikit.widgets.columnSpacerHeight
import ui.drawBackgroundBar
import ru.renlero.seller.registration2.countryList.presentation.CountryListAction as CountryAction
import ru.renlero.seller.registration2.countryList.presentation.widgets.previewState as countryListContent

@Composable
fun CountryListScreen(
    state: CountryListViewState,
    onAction: (CountryAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxSize()
    ) {
        columnSpacerHeight(height = 8)
        drawBackgroundBar()
        // Closing the bar only sends OnNoArgAction; the screen does not dismiss itself, so whoever
        // handles onAction must react.
        RegistrationTopBar(
            title = stringResource(id = R.string.registration_country_list_title),
            onCloseClick = { onAction(CountryAction.OnNoArgAction) }
        )
        columnSpacerHeight(height = 6)
        // The field is controlled: it shows state.search and reports each edit as OnSearchChanged,
        // so typed text appears only after the state holder writes it back.
        NavbarSearchFieldContent(
            value = state.search,
            placeholder = stringResource(id = R.string.registration_country_list_search_placeholder),
            onValueChange = { onAction(CountryAction.OnSearchChanged(it)) },
            modifier = Modifier.padding(horizontal = 24.dp),
        )

        // This value is read once into a local so the null check below smart-casts it to non-null
        // for ContentList.
        val countryGroups = state.countryGroups
        // Any other combination, including CONTENT with null groups, shows the search-failed
        // message instead of a list.
        if (state.screenState == CountryScreenState.CONTENT && countryGroups != null) {
            ContentList(countryGroups, onAction)
        } else {
            ErrorMessageWithAction(
                titleRes = R.string.error_search_failed_title,
                imageRes = R.drawable.ic_empty_search_2,
                descriptionRes = R.string.error_search_failed_description,
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun ContentList(
    countryGroups: CountryGroups,
    onAction: (CountryAction) -> Unit,
) {
    // The state is remembered so the scroll position survives recomposition.
    val listState = rememberLazyListState()
    val topCountries = countryGroups.topCountries
    HitchLazyColumn(
        modifier = Modifier
            .padding(
                start = 24.dp,
                top = 14.dp,
                end = 24.dp,
                bottom = 14.dp,
            )
            .fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(
            vertical = 16.dp,
            horizontal = 0.dp
        )
    ) {
        // Keys from listKey keep row identity while search filters the list. Keys must be unique
        // across the whole column, including between top countries and letter groups, because lazy
        // lists reject duplicate keys.
        itemsIndexed(
            topCountries,
            key = { _, item ->
                item.listKey
            }
        ) { i, item ->
            SelectableItem(
                text = item.name,
                onSelected = { onAction(CountryAction.OnCountrySelected(item)) },
                topRounded = i == 0,
                bottomRounded = i == topCountries.lastIndex,
            )
            // Dividers go only between rows. With three countries, indices 0 and 1 get one and
            // index 2 does not. A single country is both top- and bottom-rounded and has no
            // divider.
            if (i != topCountries.lastIndex) {
                CountryDivider()
            }
        }

        // Each letter emits its sticky header and then its countries, in the order the groups are
        // supplied. A letter with an empty list still shows its header.
        for ((letter, countryList) in countryGroups.groups) {
            stickyHeader { CountryListStickyHeaderItem(text = letter.toString()) }
            itemsIndexed(
                countryList,
                key = { _, item -> item.listKey }
            ) { i, item ->
                SelectableItem(
                    text = item.name,
                    onSelected = { onAction(CountryAction.OnCountrySelected(item)) },
                    topRounded = i == 0,
                    bottomRounded = i == countryList.lastIndex,
                )
                if (i != countryList.lastIndex) {
                    CountryDivider()
                }
            }
        }
    }
}

@Composable
private fun CountryDivider() {
    // This stacks a 16 dp strip in the primary background colour with a separator line that starts
    // 16 dp in from the left edge.
    Box {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(16.dp)
                .background(OzonTheme.colors.ozBgPrimary)
        )
        Divider(
            modifier = Modifier
                .fillMaxHeight(),
            color = OzonTheme.colors.ozSeparator,
            startIndent = 16.dp
        )
    }
}

@Preview
@Composable
fun CountryListScreenPreview() {
    OzonTheme {
        // The preview uses sample state and ignores every action.
        CountryListScreen(
            state = countryListContent,
            onAction = {}
        )
    }
}

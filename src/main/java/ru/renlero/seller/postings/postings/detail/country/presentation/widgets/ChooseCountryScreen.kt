/*
 * Renders the country picker from a ChooseCountryViewState and sends every user gesture back
 * through the single onAction callback. A navigation bar sits above a weighted box, and the box's
 * body depends on state.mode: a shimmer while loading, an error panel with a retry button for
 * network or general failures, or a search field with a country list for content. In content mode
 * the list switches between flat search results and a grouped list, depending on whether search
 * text is present. Whatever the mode, a confirm button is overlaid at the bottom whenever a
 * country is selected.
 */
package ru.renlero.seller.postings.postings.detail.country.presentation.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.renlero.seller.postings.postings.detail.country.presentation.ChooseCountryAction
import ru.renlero.seller.postings.postings.detail.country.presentation.ChooseCountryViewState
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.seller_app.core.ui.compose.widget.postings.BottomButton2
import ru.renlero.seller_app.core.ui.presentation.hitch.HitchLazyColumn
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.NavbarSearchField
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithOptionalIcon

@Composable
internal fun ChooseCountryScreen(
    state: ChooseCountryViewState,
    onAction: (ChooseCountryAction) -> Unit
) {
    Column(modifier = Modifier.testTag("posting_detail_country_list_screen")) {
        NavigationBarWithOptionalIcon(
            title = stringResource(R.string.postings_choose_country_title),
            onClick = { onAction(ChooseCountryAction.Close) })
        // weight(1f) gives the box all the height left below the navigation bar, so the
        // bottom-aligned confirm button lands at the bottom of the screen.
        Box(modifier = Modifier.weight(1f)) {
            when (state.mode) {
                ChooseCountryViewState.Mode.Loading -> ChooseCountryShimmer()
                // Both error modes send Retry; they differ only in their texts, image and button
                // label.
                ChooseCountryViewState.Mode.NoInternetError -> ErrorMessageWithAction(
                    imageTitle = R.string.error_no_internet_title,
                    imageResId = R.drawable.errors_wi_fi,
                    imageDescription = R.string.error_no_internet_description,
                    buttonLabel = R.string.error_refresh_label,
                    onClick = { onAction(ChooseCountryAction.Retry) }
                )
                ChooseCountryViewState.Mode.Error -> ErrorMessageWithAction(
                    imageTitle = R.string.postings_choose_country_error_image_title,
                    imageResId = R.drawable.errors,
                    imageDescription = R.string.postings_choose_country_error_image_description,
                    buttonLabel = R.string.posting_common_refresh_button_label,
                    onClick = { onAction(ChooseCountryAction.Retry) }
                )
                ChooseCountryViewState.Mode.Content -> Column(Modifier.fillMaxWidth()) {
                    // The focus manager is read here so the list callbacks below can clear focus
                    // after a pick, which dismisses the search field's keyboard.
                    val focusManager = LocalFocusManager.current

                    // The field displays state.searchText, and each input change emits Search with
                    // the new text, so the visible text always comes back through state.
                    NavbarSearchField(
                        placeholderRes = R.string.postings_choose_country_search_hint,
                        text = state.searchText,
                        onInputChanged = { onAction(ChooseCountryAction.Search(it)) },
                        modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp)
                    )
                    val isCountriesEmpty = state.countries.isEmpty()
                    val searchQueryIsNotEmpty = state.searchText.isNotEmpty()
                    // The empty panel shows when there are no countries at all, or when a
                    // non-empty query matched nothing. For example, with 10 countries, searchText
                    // "xyz" and an empty countriesInSearch, the panel replaces the list.
                    if ((isCountriesEmpty || (searchQueryIsNotEmpty && state.countriesInSearch.isEmpty())) &&
                        state.mode == ChooseCountryViewState.Mode.Content
                    ) {
                        ErrorMessageWithAction(
                            imageTitle = R.string.postings_choose_country_empty_search_title,
                            imageResId = R.drawable.ic_empty_search_2,
                            imageDescription = R.string.postings_choose_country_empty_search_description,
                        )
                    } else if (searchQueryIsNotEmpty) {
                        // Search results are listed flat and keyed by listKey, so rows keep their
                        // identity as the filter changes. Lazy list keys must be unique within the
                        // list, or composition fails.
                        HitchLazyColumn {
                            itemsIndexed(
                                items = state.countriesInSearch,
                                key = { _, item -> item.listKey }
                            ) { _, item ->
                                CountryCardWidget(
                                    selectedCountry = state.selectedCountry,
                                    country = item,
                                    onAction = {
                                        onAction(it)
                                        focusManager.clearFocus()
                                    },
                                )
                            }
                            // The trailing 80dp spacer lets the last result scroll clear of the
                            // overlaid confirm button.
                            item {
                                Spacer(modifier = Modifier.height(80.dp))
                            }
                        }

                    } else {
                        // With an empty query the grouped list from countriesByGroup is shown;
                        // picking a country there also clears focus.
                        CountriesGroupList(
                            countries = state.countriesByGroup,
                            onAction = {
                                onAction(it)
                                focusManager.clearFocus()
                            },
                            country = state.selectedCountry,
                        )
                    }
                }
                else -> Unit
            }
            // The button is placed after the when block inside the same Box, so it draws over the
            // content. It depends only on selectedCountry, so it also appears in the loading and
            // error modes if a country is already selected.
            state.selectedCountry?.let {
                BottomButton2(
                    modifier = Modifier.align(alignment = Alignment.BottomCenter).testTag("posting_details_country_apply_button"),
                    label = stringResource(R.string.postings_choose_country_button_accept),
                    onClick = { onAction(ChooseCountryAction.Confirm) },
                )
            }
        }
    }
}

@Preview
@Composable
private fun DetailProductsWidgetPreview() {
    OzonTheme {

    }
}

/*
 * Draws the screen's top bar: a full-width column on the secondary background with a navigation
 * bar and, when the state shows no error, a search field. It keeps no state of its own. It reads
 * AddPromoListViewState and turns the user's taps and typing into AddPromoListAction values passed
 * to onAction, so the shown search text is whatever state.search currently holds.
 */
package ru.renlero.seller.promos.add.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.renlero.seller.promos.add.presentation.AddPromoListAction
import ru.renlero.seller.promos.add.presentation.AddPromoListViewState
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.NavbarSearchField
import ru.renlero.uikit.widgets.VerticalSpacer
import ru.renlero.uikit.widgets.navigation_bar.NavigationBar

@Composable
internal fun AddPromoListScreenTopBar(
    state: AddPromoListViewState,
    onAction: (action: AddPromoListAction) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = OzonTheme.colors.ozBgSecondary)
    ) {
        // The title comes from a string resource, and a tap on the navigation icon is reported as
        // OnBackClicked.
        NavigationBar(
            title = stringResource(R.string.promos_add_candidate_title),
            onNavigationClick = { onAction(AddPromoListAction.OnBackClicked) }
        )
        VerticalSpacer(6)
        // The search field is hidden while an error is shown
        if (state.isNoInternetError.not() && state.isError.not()) {
            // Each change of the input sends the whole current query, not just the typed
            // characters, as OnSearchEntered.
            NavbarSearchField(
                modifier = Modifier.padding(horizontal = 12.dp),
                text = state.search,
                placeholderRes = R.string.promos_add_candidate_search_placeholder,
                onInputChanged = { query ->
                    onAction(AddPromoListAction.OnSearchEntered(query))
                }
            )
            // This spacer sits inside the condition, so hiding the field on an error also removes
            // the gap below it.
            VerticalSpacer(16)
        }
    }
}

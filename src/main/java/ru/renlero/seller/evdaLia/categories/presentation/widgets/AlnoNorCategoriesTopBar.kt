/*
 * Builds the screen header: a navigation bar with a title and a close button above a search field,
 * with 16 dp spacers between and after them. User input leaves only through onAction, as
 * OnExitRequested or OnSearchEntered, while the field's text comes back in from state.searchQuery.
 */
package ru.renlero.seller.evdaLia.categories.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller.evdaLia.categories.presentation.AlnoNorCategoriesViewState
import ru.renlero.seller.evdaLia.categories.presentation.AlnoNorCategoryAction
import ru.renlero.seller_app.R
import ru.renlero.uikit.widgets.NavbarSearchField
import ru.renlero.uikit.widgets.columnSpacerHeight
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithClose

@Composable
internal fun AlnoNorCategoriesTopBar(
    state: AlnoNorCategoriesViewState,
    onAction: (AlnoNorCategoryAction) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        NavigationBarWithClose(
            title = stringResource(R.string.adv_campaigns_company_creation_1_category_title),
            onNavigationClicked = {},
            onCloseClick = { onAction(AlnoNorCategoryAction.OnExitRequested) }
        )
        columnSpacerHeight(16.dp)
        // The field is fed state.searchQuery, so what it shows follows the state passed in, and
        // each change is reported as OnSearchEntered carrying the new text.
        NavbarSearchField(
            text = state.searchQuery,
            modifier = Modifier.padding(horizontal = 16.dp),
            placeholderRes = R.string.adv_campaigns_company_creation_1_category_search_hint,
            onInputChanged = { onAction(AlnoNorCategoryAction.OnSearchEntered(it)) }
        )
        columnSpacerHeight(16.dp)
    }
}

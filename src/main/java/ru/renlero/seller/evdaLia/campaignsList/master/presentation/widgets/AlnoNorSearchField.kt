/*
 * Lays out a full-width row holding a search field and a filter icon button on the secondary
 * background colour. The field shows state.searchQuery and reports each edit to onAction as
 * OnSearchQueryEntered. The button's icon tint follows isFilterSelected, and its click also goes
 * out through onAction, so the parent owns all state changes.
 */
package ru.renlero.seller.evdaLia.campaignsList.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.evdaLia.campaignsList.master.presentation.EvdaLiaListEvent
import ru.renlero.seller.evdaLia.campaignsList.master.presentation.EvdaLiaListViewState
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.NavbarSearchField

@Composable
internal fun AlnoNorSearchField(
    state: EvdaLiaListViewState,
    onAction: (EvdaLiaListEvent) -> Unit,
) {
    Row(
        modifier = Modifier
            .background(
                color = OzonTheme.colors.ozBgSecondary,
                shape = RectangleShape
            )
            .padding(
                start = 12.dp,
                top = 8.dp,
                end = 6.dp,
                bottom = 6.dp
            )
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        NavbarSearchField(
            text = state.searchQuery,
            onInputChanged = { onAction(EvdaLiaListEvent.OnSearchQueryEntered(it)) },
            modifier = Modifier.weight(1f),
            placeholderRes = R.string.adv_campaigns_search_hint,
        )

        IconButton(
            onClick = { onAction(EvdaLiaListEvent.OnDismissDialog) },
            modifier = Modifier.size(48.dp)
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_m_filter),
                contentDescription = null,
                tint = when {
                    // Action colour marks an active filter; otherwise the icon uses the primary
                    // text colour.
                    state.isFilterSelected -> OzonTheme.colors.ozTextAction
                    else -> OzonTheme.colors.ozTextPrimary
                },
            )
        }
    }
}

@Preview
@Composable
private fun SearchFieldPreview() = OzonTheme(content = `ComposableSingletons$AlnoNorSearchFieldKt`.searchFieldContent)

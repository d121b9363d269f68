/*
 * Renders the organization-type picker as a column with a top bar and a lazy list built from the
 * view state. Each user gesture is wrapped in an OrganizationListAction and passed to onAction, so
 * the screen itself keeps only the list's scroll state. Rows are keyed by listKey, and dividers
 * separate neighbouring rows.
 */
package ru.renlero.seller.registration.organizationList.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.renlero.seller.registration.common.presentation.widgets.RegistrationTopBar
import ru.renlero.seller.registration.organizationList.presentation.widgets.OrganizationTypeItem
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.presentation.hitch.HitchLazyColumn
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight

@Composable
internal fun OrganizationListScreen(
    state: OrganizationListViewState,
    onAction: (OrganizationListAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered so the scroll position survives recomposition when a new organizations list
    // arrives.
    val listState = rememberLazyListState()
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        columnSpacerHeight(8f)

        val topBarModifier = Modifier.padding(top = 8.dp)
        // The close button is reported as OnBackClicked, which the view model handles by closing
        // the screen.
        RegistrationTopBar(
            modifier = topBarModifier,
            title = stringResource(R.string.registration_organization_list_title),
            onCloseClick = { onAction(OrganizationListAction.OnBackClicked) }
        )
        columnSpacerHeight(4f)
        HitchLazyColumn(
            state = listState
        ) {
            // Keys come from listKey, which the view model fills with a random UUID per item, so
            // keys stay unique even when two types share a name or id; duplicate keys would make
            // the lazy list throw.
            itemsIndexed(
                items = state.organizations,
                key = { _, item -> item.listKey }
            ) { index, item ->
                OrganizationTypeItem(
                    organizationType = item,
                    onClick = {
                        onAction(OrganizationListAction.OnOrganizationSelected(item))
                    }
                )
                // Adds a divider under every row but the last: with three items, indices 0 and 1
                // get one and index 2 (lastIndex) does not. An empty list draws no rows and no
                // dividers.
                if (index != state.organizations.lastIndex) {
                    Divider(
                        modifier = Modifier.padding(start = 16.dp),
                        color = OzonTheme.colors.ozSeparator,
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun OrganizationListScreenPreview() {
    OzonTheme {
        // The default state has an empty list, so the preview shows only the spacers and the top
        // bar.
        OrganizationListScreen(
            state = OrganizationListViewState(),
            onAction = {}
        )
    }
}

/*
 * Draws the organization-type picker: a top bar with a close button, then a lazy list of the types
 * held in the view state. Each tap turns into an OrganizationListAction passed to onAction. The
 * screen holds no data of its own besides scroll position. Everything shown comes from
 * OrganizationListViewState, and every user intent leaves through the callback.
 */
package ru.renlero.seller.registration2.organizationList.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.renlero.seller.registration2.common.presentation.widgets.RegistrationTopBar
import ru.renlero.seller.registration2.organizationList.presentation.widgets.OrganizationTypeItem
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.presentation.hitch.HitchLazyColumn
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight

@Composable
fun OrganizationListScreen(
    state: OrganizationListViewState,
    onAction: (OrganizationListAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered across recompositions, so the scroll position survives each new view state.
    val listState = rememberLazyListState()
    Column(modifier = modifier.fillMaxSize()) {
        columnSpacerHeight(8.dp)
        RegistrationTopBar(
            title = stringResource(id = R.string.registration_organization_list_title),
            modifier = Modifier.padding(top = 8.dp),
            onCloseClick = { onAction(OrganizationListAction.OnBackClicked) }
        )
        columnSpacerHeight(4.dp)
        HitchLazyColumn(state = listState) {
            // Rows are keyed by listKey so Compose keeps each row's identity when the list
            // changes. Duplicate keys would make the lazy list throw at runtime.
            itemsIndexed(
                state.organizations,
                key = { _, item -> item.listKey }
            ) { index, item ->
                OrganizationTypeItem(
                    item,
                    onClick = {
                        onAction(OrganizationListAction.OnOrganizationSelected(item))
                    },
                )
                // No separator after the last item
                if (index != state.organizations.lastIndex) {
                    // Inset 16 dp from the start, so separators don't reach the left edge of the
                    // rows.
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
    // The preview uses the default state, whose list is empty, so only the spacers and top bar
    // appear.
    OzonTheme {
        OrganizationListScreen(
            state = OrganizationListViewState(),
            onAction = {}
        )
    }
}

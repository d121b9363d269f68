/*
 * Previews the organization list screen in the app theme, using a default view state and an action
 * handler that does nothing.
 */
package ru.renlero.seller.registration2.organizationList.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun OrganizationListScreenPreview() {
    OzonTheme {
        OrganizationListScreen(
            state = OrganizationListViewState(),
            onAction = { }
        )
    }
}

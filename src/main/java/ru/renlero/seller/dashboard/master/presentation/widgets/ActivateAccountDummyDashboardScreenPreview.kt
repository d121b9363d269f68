/*
 * Shows the activation screen in the IDE preview inside OzonTheme, with a callback that ignores
 * every event.
 */
package ru.renlero.seller.dashboard.master.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import ru.renlero.uikit.theme.OzonTheme

@Preview(name = "ActivateAccountDummyDashboardsScreen")
@Composable
fun ActivateAccountDummyDashboardScreenPreview() {
    OzonTheme {
        ActivateAccountDummyDashboardScreen(onAction = {})
    }
}

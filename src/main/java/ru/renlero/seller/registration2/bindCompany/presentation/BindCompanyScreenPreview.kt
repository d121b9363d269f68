/*
 * Previews BindCompanyScreen under the app theme with a default BindCompanyViewState and a
 * trailing lambda that ignores every action.
 */
package ru.renlero.seller.registration2.bindCompany.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun BindCompanyScreenPreview() {
    OzonTheme {
        BindCompanyScreen(
            state = BindCompanyViewState(),
        ) {}
    }
}

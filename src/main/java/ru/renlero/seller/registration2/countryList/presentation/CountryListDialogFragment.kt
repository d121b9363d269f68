/*
 * Shows the country list Compose screen in a dialog and takes its view model from the registration
 * component. The screen draws the current state collected from viewModel.state and sends each user
 * action back to viewModel.onAction.
 */
package ru.renlero.seller.registration2.countryList.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import componentkeys.RegistrationComponentKey
import ui.layout.attr.injectViewModel
import ru.renlero.seller_app.core.base.ComposeDialogFragment

class CountryListDialogFragment : ComposeDialogFragment<CountryListViewState, CountryListAction>() {

    override val viewModel: CountryListViewModel by injectViewModel(RegistrationComponentKey)

    @Composable
    override fun ScreenWrapper() {
        CountryListScreen(
            viewModel.state.collectAsState().value,
            viewModel::onAction,
            Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
        )
    }
}

/*
 * A calendar picker dialog whose Compose content draws the view model's latest state and hands
 * each user action back to the view model.
 */
package ru.renlero.seller.common.calendar.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import ui.layout.attr.InjectionRegistry
import feature.CalendarPickerKey
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import ru.renlero.seller.common.calendar.presentation.widgets.CalendarPickerScreen
import viewmodel.ViewModelFactory
import viewmodel.ViewModelFactoryProvider

internal class CalendarPickerDialogFragment : ComposeDialogFragment<CalendarPickerViewState, CalendarPickerAction>() {

    // The factory is built from the view-model providers of the component injected for this fragment.
    override val viewModel: CalendarPickerViewModel by viewModels(
        factoryProducer = {
            ViewModelFactory(
                (InjectionRegistry.Instance.componentFor(this, CalendarPickerKey) as ViewModelFactoryProvider)
                    .viewModelProviders()
            )
        },
    )

    @Composable
    override fun Content() {
        // collectAsState subscribes to the state flow, so every new state recomposes the screen;
        // reading viewModel here creates it on first use, which needs the registry to already hold
        // a component for this fragment that is a ViewModelFactoryProvider, or the cast throws.
        CalendarPickerScreen(
            state = viewModel.stateFlow.collectAsState().value,
            onAction = viewModel::onAction,
        )
    }
}

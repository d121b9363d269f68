/*
 * Shows a Compose dialog of customer details backed by CustomerInfoViewModel, which is built from
 * the providers of the returns feature component. The fragment passes its navigation arguments to
 * the view model in onCreate, and the composable renders the view model's state flow and routes
 * user actions back to onAction.
 */
package ru.renlero.seller.returns.detail.customerInfo.presentation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import app.navigation.screens.CustomerDialogScreen as CustomerDialogRoute
import injection.InjectionRegistry
import returnsdi.ReturnsComponentKey as FeatureComponentKey
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import viewmodel.ViewModelFactory
import viewmodel.ViewModelFactoryProvider

/**
 * Диалог с информацией о покупателе.
 */
internal class CustomerDialogFragment :
    ComposeDialogFragment<CustomerDialogState, CustomerDialogAction>() {

    /**
     * The cast fails with ClassCastException unless the component registered under
     * FeatureComponentKey is a ViewModelFactoryProvider.
     */
    override val viewModel: CustomerInfoViewModel by viewModels {
        ViewModelFactory(
            (InjectionRegistry.get(this, FeatureComponentKey) as ViewModelFactoryProvider).viewModelProviders()
        )
    }

    private val navArgs: ScreenArgs<CustomerDialogRoute> by navArgs(CustomerDialogRoute)

    /**
     * collectAsState recomposes the screen on each state emission, so the UI always reflects the
     * latest state.
     */
    @Composable
    override fun ScreenWrapper() = CustomerDialogScreen(
        state = viewModel.stateFlow.collectAsState().value,
        onAction = viewModel::onAction,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs on every onCreate, including recreation, so the view model may receive
        // OnArgsTaken more than once.
        viewModel.onAction(CustomerDialogAction.OnArgsTaken(navArgs))
    }
}

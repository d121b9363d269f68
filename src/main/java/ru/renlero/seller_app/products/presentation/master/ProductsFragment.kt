/*
 * Shows the products screen from the view model's state and forwards the screen's actions to the
 * view model. Once the view exists, it also listens on the current back stack entry's saved state
 * for two results left by other destinations, a picked visibility item and a list update request.
 * Each result is turned into a matching view model action.
 */
package ru.renlero.seller_app.products.presentation.master

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import jk.AppLog
import ru.renlero.seller_app.core.base.AppViewModelFactory
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.base.Event
import ru.renlero.seller_app.products.presentation.model.ProductStatusPickItem

@Suppress("unused")
class ProductsFragment (
    appViewModelFactory: AppViewModelFactory
) : ComposeFragment<ProductsState, ProductsAction>() {
    override val viewModel: ProductsViewModel by viewModels { appViewModelFactory }

    @Composable
    override fun ScreenWrapper() {
        // Collecting uiState here makes the screen recompose each time the view model publishes a
        // new state.
        val state by viewModel.uiState.collectAsState()
        ProductsScreen(
            state = state,
            onAction = viewModel::onAction,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Results are observed with the back stack entry as lifecycle owner
        val visibilityEntry = findNavController().currentBackStackEntry
        // If there is no current back stack entry, nothing is observed. An event whose content
        // getContentIfNotHandled returns as null is skipped.
        visibilityEntry?.savedStateHandle
            ?.getLiveData<Event<*>>("visibility_picked")
            ?.observe(visibilityEntry) { event ->
                event.getContentIfNotHandled()?.let { item ->
                    runCatching {
                        // A payload that is not a ProductStatusPickItem throws ClassCastException,
                        // which runCatching catches and logs instead of crashing.
                        viewModel.onAction(ProductsAction.ProductStatusPicked(item as ProductStatusPickItem))
                    }.onFailure {
                        AppLog.tag("NavigationArgument")
                        AppLog.debugValue(it)
                    }
                }
            }

        val updateEntry = findNavController().currentBackStackEntry
        updateEntry?.savedStateHandle
            ?.getLiveData<Event<*>>("update_product_list")
            ?.observe(updateEntry) { event ->
                event.getContentIfNotHandled()?.let { update ->
                    runCatching {
                        // The update payload must be a String, and a failed cast is only logged.
                        viewModel.onAction(ProductsAction.UpdateListRequested(update as String))
                    }.onFailure {
                        AppLog.tag("NavigationArgument")
                        AppLog.debugValue(it)
                    }
                }
            }
    }
}

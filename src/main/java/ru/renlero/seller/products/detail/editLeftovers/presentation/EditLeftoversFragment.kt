/*
 * Hosts the edit-leftovers Compose screen and wires its inputs into the view model: nav args on
 * creation, signals posted to the current back stack entry's saved state under three keys, and
 * back presses once the view exists. The screen renders from the view model's state flow and sends
 * user actions back through onAction. Picking a warehouse sets the view model's initial leftovers
 * and view state directly rather than through an event.
 */
package ru.renlero.seller.products.detail.editLeftovers.presentation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import components.ProductsComponentKey as ProductDetailComponentKey
import app.stock.warehouse.StockWarehouseItem
import injection.InjectionRegistry
import app.productdetail.EditLeftoversScreen as EditLeftoversDestination
import ru.renlero.seller_app.core.android.api.navigation.commands.SignalNavResult
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.ui.utils.addBackPressedCallback
import ru.renlero.seller_app.core.ui.utils.observeKeyboard
import viewmodel.ComponentBase
import viewmodel.ViewModelFactoryProvider

class EditLeftoversFragment : ComposeFragment<EditLeftoversViewState, EditLeftoversEvent>() {

    private val args by navArgs(EditLeftoversDestination)

    /**
     * The registry entry for this fragment under ProductDetailComponentKey must be a ComponentBase
     * for the cast to succeed; its view model factories then build the view model.
     */
    override val viewModel: EditLeftoversViewModel by viewModels {
        ViewModelFactoryProvider(
            (InjectionRegistry.Default.get(this, ProductDetailComponentKey) as ComponentBase).viewModelFactories()
        )
    }

    @Composable
    override fun ScreenWrapper() {
        // collectAsState recomposes the screen on each new state, and each action goes straight to
        // onAction.
        EditLeftoversScreen(
            viewModel.stateFlow.collectAsState().value,
            viewModel::onAction
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The args are sent here, before the result observers below are attached, so the view
        // model holds them before any signal is handled.
        viewModel.onAction(EditLeftoversEvent.OnArgsTaken(args))

        // Each observer is bound to the current back stack entry's lifecycle. A result acts only
        // when consume() returns non-null.
        findNavController().currentBackStackEntry?.let { entry ->
            entry.savedStateHandle
                .getLiveData<SignalNavResult>("open_edit_leftovers_dialog")
                .observe(entry) { result ->
                    result.consume()?.run {
                        viewModel.onAction(EditLeftoversEvent.OnErrorShown)
                    }
                }
        }

        // Same pattern as above: a signal under this key becomes an OnDismissRequest.
        findNavController().currentBackStackEntry?.let { entry ->
            entry.savedStateHandle
                .getLiveData<SignalNavResult>("open_edit_leftovers_dialog_without_saving")
                .observe(entry) { result ->
                    result.consume()?.run {
                        viewModel.onAction(EditLeftoversEvent.OnDismissRequest)
                    }
                }
        }

        // A warehouse was picked in the chooser: show its stock as the current leftovers.
        findNavController().currentBackStackEntry?.let { entry ->
            entry.savedStateHandle
                .getLiveData<SignalNavResult>("edit_leftovers_choose_warehouse")
                .observe(entry) { result ->
                    result.consume()?.run {
                        // The result carries no data and only acts as a trigger; the chosen item
                        // is read from the shared selection use case, and any selection that is
                        // not a StockWarehouseItem is ignored.
                        viewModel.getSelectedPickRadioGroupDialogItemUseCase.execute()?.let {
                            if (it is StockWarehouseItem) {
                                viewModel.apply {
                                    // The first loaded stock whose warehouseId equals the picked
                                    // item's id is used.
                                    val stock = warehouseStocks
                                        .find { stock -> stock.warehouseId == it.id }
                                    // Initial and current leftovers get the same text, e.g.
                                    // available 7 gives "7" for both, so right after a pick the
                                    // value counts as unchanged.
                                    initialLeftovers = stock?.available.toString()
                                    val leftovers = stock?.available.toString()
                                    setViewState(
                                        viewState.copy(
                                            selectedWarehouseStock = stock,
                                            currentLeftovers = leftovers
                                        )
                                    )
                                }
                            }
                        }

                    }
                }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeKeyboard()
        // Back presses become OnCloseClick for the view model to handle.
        addBackPressedCallback { viewModel.onAction(EditLeftoversEvent.OnCloseClick) }
        super.onViewCreated(view, savedInstanceState)
    }
}

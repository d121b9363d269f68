/*
 * Hosts the unsaved-empty-barcode dialog as a Compose dialog fragment wired to its view model. The
 * view model is built by a factory fed from the products component looked up in the registry. The
 * screen arguments go to it as the first action, in onCreate. Every button press in the composable
 * then flows back through the same onAction entry point.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.unsavedEmptyBarcodeDialog

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.google.android.gms.internal.mlkit_common.AppHelpers
import ui.layout.attr.InjectionRegistry as ComponentRegistry
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import ru.renlero.seller_app.core.ui.utils.observeKeyboard
import app.screens.UnsavedEmptyBarcodeScreen as UnsavedEmptyBarcodeDialogScreen
import viewmodel.ComponentBase
import viewmodel.ViewModelFactory

class UnsavedEmptyBarcodeDialogFragment :
  ComposeDialogFragment<UnsavedEmptyBarcodeDialogViewState, UnsavedEmptyBarcodeDialogAction>() {

  // The factory is built from the view model providers of the fragment's component
  override val viewModel: UnsavedEmptyBarcodeDialogViewModel by viewModels {
    ViewModelFactory(
      (ComponentRegistry.Default.get(this, AppHelpers.productsComponentKey) as ComponentBase).viewModelFactories()
    )
  }

  private val navArguments by navArgs(UnsavedEmptyBarcodeDialogScreen)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Sent in onCreate, before the view and its buttons exist, so the arguments action reaches the
    // view model ahead of any confirm or dismiss; it is sent again whenever the fragment is
    // recreated.
    viewModel.onAction(UnsavedEmptyBarcodeDialogAction.OnArgumentsTaken(navArguments))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    observeKeyboard()
  }

  @Composable
  override fun ScreenWrapper() {
    // Only the action callback is passed; the screen reads no view state.
    StatusDescriptionScreen(
      onAction = viewModel::onAction
    )
  }
}

/*
 * Shows the product hint as a Compose dialog fragment. On creation it hands its HintAttrsArgs
 * navigation arguments to the view model as OnArgsTaken. ScreenWrapper then collects the view
 * model's state flow and renders ProductsHintDialogScreen, which sends user actions back through
 * onAction. The view model is scoped to this fragment's store and built by a factory from the
 * products component in InjectionRegistry.
 */
package ru.renlero.seller.products.common.presentation.hintDialog

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import components.ProductsComponentKey
import com.google.android.gms.internal.mlkit_vision_common.CoreHelpers
import injection.InjectionRegistry
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.uikit.theme.OzonTheme
import screen2.HintAttrsArgs
import viewmodel.ViewModelFactory
import viewmodel.ViewModelFactoryProvider

public class ProductsHintDialogFragment : ComposeDialogFragment<ProductsHintState, ProductsHintAction>() {
  // The view model is built by the injected factory; extras fall back to the owner's defaults.
  private val hintViewModel: ProductsHintViewModel by run {
    // The owner is the fragment itself; the lazy defers reading it until the store or extras are
    // first requested.
    val owner = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this }
    createViewModelLazy(
      ProductsHintViewModel::class,
      storeProducer = { owner.value.viewModelStore },
      extrasProducer = {
        (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
          ?: CreationExtras.Empty
      },
      factoryProducer = {
        ViewModelFactory((InjectionRegistry.get(this, ProductsComponentKey) as ViewModelFactoryProvider).viewModelProviders())
      },
    )
  }

  /**
   * Resolved lazily by the navArgs delegate and first read in onCreate.
   */
  private val navArgs: ScreenArgs<HintAttrsArgs> by navArgs(HintAttrsArgs)

  /**
   * Gives the base class the same instance, typed only by state and action.
   */
  override val viewModel: FlowViewModel<ProductsHintState, ProductsHintAction>
    get() = hintViewModel

  public override fun onCreate(savedInstanceState: Bundle?) {
    super<ComposeDialogFragment>.onCreate(savedInstanceState)
    // This runs on every onCreate, including recreation with saved state, so a retained view model
    // receives OnArgsTaken again each time.
    hintViewModel.onAction(ProductsHintAction.OnArgsTaken(navArgs))
  }

  @Composable
  override fun ScreenWrapper() {
    // Recomposes the dialog each time stateFlow emits a new state.
    val state by CoreHelpers.collectAsState(hintViewModel.stateFlow)
    ProductsHintDialogScreen(state = state, onAction = hintViewModel::onAction)
  }
}

/**
 * Design preview only, with a sample title, long hint text and an action handler that does
 * nothing.
 */
@Preview
@Composable
private fun ProductsHintDialogScreenPreview() {
  OzonTheme {
    ProductsHintDialogScreen(
      state = ProductsHintState(
        title = "Title", hint = """
             Какой то очень длинный текст, настолько длинный что капец
             """.trimIndent()
      ),
      onAction = {
      })
  }
}

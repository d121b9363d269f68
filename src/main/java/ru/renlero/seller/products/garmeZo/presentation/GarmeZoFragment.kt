/*
 * Hosts the GarmeZo screen as a Compose fragment. The view model is created lazily with a factory
 * map from the component that the injection registry resolves for this fragment. Its state flow is
 * collected as Compose state for GarmeZoScreen, which sends user actions back to onAction. The
 * system back press also goes to the view model, as a NavigateBack action.
 */
package ru.renlero.seller.products.garmeZo.presentation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import components.ProductsComponentKey as FragmentDependencyResolver
import com.google.android.gms.internal.mlkit_vision_common.CoreHelpers
import ui.layout.attr.InjectionRegistry
import factory.ViewModelFactoryComponent
import factory.ViewModelFactoryProvider
import ru.renlero.seller.products.garmeZo.presentation.widgets.GarmeZoScreen
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.ui.utils.addBackPressedCallback

public class GarmeZoFragment : ComposeFragment<GarmeZoViewState, GarmeZoAction>() {
  override val viewModel: GarmeZoViewModel by run {
    // The factory map comes from the component that the registry resolves for this fragment
    val factoryProducer = {
      val component = InjectionRegistry.Global.resolve(this, FragmentDependencyResolver) as ViewModelFactoryComponent
      ViewModelFactoryProvider(component.factoryMap())
    }
    // The store owner is the fragment itself, so the view model lives as long as this fragment's
    // ViewModelStore.
    val ownerProducer = { this }
    val owner: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
    // Creation extras fall back to CreationExtras.Empty when the owner offers no default factory.
    createViewModelLazy(
      GarmeZoViewModel::class,
      { owner.value.viewModelStore },
      {
        (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
          ?: CreationExtras.Empty
      },
      factoryProducer
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit {
    // Back presses become a view model action instead of popping the fragment directly.
    addBackPressedCallback { viewModel.onAction(GarmeZoAction.NavigateBack) }
    super.onViewCreated(view, savedInstanceState)
  }

  @Composable
  override fun ScreenWrapper(): Unit {
    GarmeZoScreen(
      CoreHelpers.collectAsState(viewModel.stateFlow).value,
      viewModel::onAction,
    )
  }

  /**
   * Returns the same lazily created instance, typed as the base FlowViewModel.
   */
  fun provideViewModel(): FlowViewModel<GarmeZoViewState, GarmeZoAction> = viewModel
}

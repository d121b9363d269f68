/*
 * Hosts the bind-company Compose screen in a fragment. The view model's state flow is collected as
 * Compose state and passed to BindCompanyScreen, whose actions go back to the view model's
 * onAction. The view model is created lazily by viewModels, using a factory built from the
 * resolved component.
 */
package ru.renlero.seller.registration2.bindCompany.presentation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import components.ComponentKeys
import ui.layout.attr.ComponentRegistry
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.ui.utils.observeKeyboard
import viewmodels.ViewModelComponent
import viewmodels.ViewModelFactory

public class BindCompanyFragment : ComposeFragment<BindCompanyViewState, BindCompanyAction>() {

  // The factory is built from the view model providers of the component resolved for this fragment.
  private val screenViewModel by viewModels<BindCompanyViewModel>(
    factoryProducer = {
      val component = ComponentRegistry.Resolver.resolve(this, ComponentKeys.BIND_COMPANY) as ViewModelComponent
      ViewModelFactory(component.viewModelProviders())
    }
  )

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    observeKeyboard()
  }

  @Composable
  override fun ScreenWrapper() {
    // Each new state the flow emits recomposes this wrapper, so the screen gets the latest value.
    val state by screenViewModel.stateFlow.collectAsState()

    BindCompanyScreen(
      state = state,
      onAction = screenViewModel::onAction
    )
  }

  /**
   * The getter returns the same lazily created delegate, so the base class and ScreenWrapper share
   * one view model instance.
   */
  override val viewModel: BindCompanyViewModel get() = screenViewModel
}

/*
 * Hosts the rich content screen in a dialog fragment. The view model comes from a factory built on
 * the injected products component. The screen arguments are handed to it when the fragment is
 * created, and the composable redraws from the view model's state flow. Actions raised by the
 * screen go straight back to the view model's onAction.
 */
package ru.renlero.seller.products.editCreate.media.presentation.richContent

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.createViewModelLazy
import com.google.android.gms.internal.mlkit_common.AppHelpers
import injection.InjectionRegistry as Injectable
import app.screens.RichContentScreen as RichContentDestination
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import viewmodel.ViewModelComponent
import viewmodel.ViewModelFactoryProvider

public class RichContentFragment : ComposeDialogFragment<RichContentState, RichContentAction>() {
  // The factory is built from the view model providers of the component injected for this fragment
  override val viewModel: RichContentViewModel by createViewModelLazy(RichContentViewModel::class,
      { viewModelStore }, extrasProducer = { defaultViewModelCreationExtras }, factoryProducer =
      {
      ViewModelFactoryProvider(
          (Injectable.Holder.getComponent(this, AppHelpers.productsComponentKey) as ViewModelComponent).viewModelProviders())
      })

  /**
   * Screen arguments are read from the rich content screen's key.
   */
  private val navArgs: ScreenArgs<RichContentDestination> by navArgs(RichContentDestination)

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // This runs on every onCreate, including after recreation. The view model stays in
    // viewModelStore across that, so it can receive OnArgsTaken more than once.
    viewModel.onAction(RichContentAction.OnArgsTaken(navArgs))
  }

  @Composable
  public override fun ScreenWrapper() {
    // RichContentState(null) is shown until the flow emits its first state.
    val state by viewModel.stateFlow.collectAsState(RichContentState(null))
    RichContentScreen(state, viewModel::onAction)
  }
}

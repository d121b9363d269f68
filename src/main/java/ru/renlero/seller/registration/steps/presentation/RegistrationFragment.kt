/*
 * Hosts the registration screen in a fragment. The view model is made by a factory built from the
 * providers of the component that the component store resolves for this fragment. Its state flow
 * and the keyboard visibility drive RegistrationScreen, whose actions go back to the view model.
 * Once the view exists, keyboard observation starts and back presses are sent to the view model as
 * actions.
 */
package ru.renlero.seller.registration.steps.presentation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import component.DefaultComponentKey as RegistrationComponentKey
import components.ComponentStore
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.ui.compose.utils.keyboardAsState
import ru.renlero.seller_app.core.ui.utils.addBackPressedCallback
import ru.renlero.seller_app.core.ui.utils.observeKeyboard
import viewmodels.ViewModelComponent
import viewmodels.ViewModelFactory

public class RegistrationFragment : ComposeFragment<RegistrationViewState, RegistrationAction>() {

  // The factory is built from the view model providers of the component resolved for this fragment.
  private val viewModel: RegistrationViewModel by viewModels(
      ownerProducer = { this },
      factoryProducer = {
          ViewModelFactory(
              (ComponentStore.Default.instance.getComponent(this, RegistrationComponentKey) as ViewModelComponent)
                  .viewModelProviders()
          )
      }
  )

  /**
   * Each new state emission or keyboard visibility change triggers recomposition, so the screen
   * always shows the latest pair.
   */
  @Composable
  override fun ScreenWrapper(): Unit {
    val registrationState = viewModel.stateFlow.collectAsState()
    val isKeyboardVisible: State<Boolean> =
        keyboardAsState()
    RegistrationScreen(
        state = registrationState.value,
        isKeyboardVisible = isKeyboardVisible.value,
        onAction = viewModel::onAction
    )
  }

  public override fun getViewModel(): RegistrationViewModel = viewModel

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Runs after super.onViewCreated, so the view already exists.
    observeKeyboard()

    addBackPressedCallback {
      // The step is read from the flow's current value at the moment of the press; every branch
      // sends OnBackClicked.
      viewModel.onAction(
        when (viewModel.stateFlow.value.registrationStep) {
          RegistrationStep.LOGIN -> RegistrationAction.OnBackClicked
          else -> RegistrationAction.OnBackClicked
        }
      )
    }
  }
}

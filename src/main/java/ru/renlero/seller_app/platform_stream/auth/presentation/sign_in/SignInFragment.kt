/*
 * Hosts the sign-in Compose screen and feeds both user actions and results returned from other
 * destinations into SignInViewModel.onAction. In onViewCreated, back press is overridden, then
 * three keys on the current back stack entry's saved state handle are observed. Each result is
 * consumed and turned into one action. Payloads of the wrong type are logged instead of crashing
 * the fragment.
 */
package ru.renlero.seller_app.platform_stream.auth.presentation.sign_in

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import injection.InjectionRegistry
import logging.Logger
import ru.renlero.seller_app.core.android.api.navigation.commands.BaseNavResult
import ru.renlero.seller_app.core.android.api.navigation.commands.SignalNavResult
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.ui.utils.addBackPressedCallback
import signindi.SignInComponentKey
import viewmodel.ViewModelFactory
import viewmodel.ViewModelFactoryProvider

class SignInFragment : ComposeFragment<SignInViewState, SignInAction>() {

    // The factory is built from the view model factories of the injected sign-in component.
    override val viewModel: SignInViewModel by viewModels<SignInViewModel>(
        factoryProducer = {
            val provider = InjectionRegistry.Holder.instance.resolve(this, SignInComponentKey) as ViewModelFactoryProvider
            ViewModelFactory(provider.viewModelFactories())
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press finishes this activity and those below it in the task instead of popping
        // sign-in.
        addBackPressedCallback {
            activity?.finishAffinity()
        }
        // Each observer follows the entry's lifecycle; with no current entry, nothing is observed.
        findNavController().currentBackStackEntry?.let { entry ->
            entry.savedStateHandle.getLiveData<SignalNavResult>("pin_created").observe(entry) {
                // Only a non-null consume() result sends ContinueAction; the value itself is
                // ignored.
                it.consume()?.let { _ -> viewModel.onAction(SignInAction.ContinueAction) }
            }
        }
        findNavController().currentBackStackEntry?.let { entry ->
            entry.savedStateHandle.getLiveData<BaseNavResult<*>>("auth-result").observe(entry) { result ->
                result.consume()?.let {
                    // A non-Boolean payload makes the cast throw ClassCastException, which
                    // runCatching catches so it is only logged.
                    runCatching {
                        val authResult = it as Boolean
                        viewModel.onAction(SignInAction.OzonIdAuthProceeded(authResult))
                    }.onFailure { throwable ->
                        Logger.e("NavigationArgument", throwable)
                    }
                }
            }
        }
        findNavController().currentBackStackEntry?.let { entry ->
            entry.savedStateHandle.getLiveData<BaseNavResult<*>>("registration_ended").observe(entry) {
                it.consume()?.let { result ->
                    runCatching {
                        // The cast only checks the type: true and false both lead to
                        // ResendCodeAction.
                        result as Boolean
                        viewModel.onAction(SignInAction.ResendCodeAction)
                    }.onFailure { throwable ->
                        Logger.e("NavigationArgument", throwable)
                    }
                }
            }
        }
    }

    @Composable
    override fun ScreenWrapper() {
        // collectAsState recomposes SignInScreen each time the view model's state emits.
        val state by viewModel.state.collectAsState()
        SignInScreen(
            state = state,
            onAction = viewModel::onAction,
        )
    }
}

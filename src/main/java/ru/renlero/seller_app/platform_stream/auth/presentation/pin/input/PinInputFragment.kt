/*
 * Runs a four-digit PIN pad screen whose key presses rebuild the view model's EnterPin state,
 * while the state LiveData drives the indicator view. The fourth digit stores the full PIN and
 * starts proceedAuth through launchIoCoroutineWithContext, with failures routed to
 * ProceedAuthErrorHandler. Back press finishes the activity and those below it in the task. The
 * exit button closes the screen through the router, and the biometric key or a Biometric state
 * opens the biometric prompt.
 */
package ru.renlero.seller_app.platform_stream.auth.presentation.pin.input

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import databinding.AuthPinInputFragmentBinding
import injection.InjectionRegistry
import ru.renlero.seller_app.core.base.BaseFragment
import ru.renlero.seller_app.core.ui.utils.addBackPressedCallback
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext
import signindi.SignInComponentKey
import viewmodel.ComponentBase
import viewmodel.ViewModelFactoryProvider

internal class PinInputFragment: BaseFragment<AuthPinInputFragmentBinding>() {

    private val binding get() = getBinding()

    override fun getViewModel() = viewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        AuthPinInputFragmentBinding.inflate(inflater, container, false)

    /**
     * Renames the JVM getter so it does not clash with the getViewModel() override, which has the
     * same signature. The view model is scoped to this fragment and built from the SignIn
     * component's view model providers.
     */
    @get:JvmName("pinInputViewModel")
    val viewModel: PinInputViewModel by viewModels<PinInputViewModel>(
        ownerProducer = { this },
        factoryProducer = {
            val component: ComponentBase = InjectionRegistry.Components.get(this, SignInComponentKey) as ComponentBase
            ViewModelFactoryProvider(component.viewModelProviders())
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addBackPressedCallback {
            activity?.finishAffinity()
        }

        binding.pinInputPinpadView.setOnNumClickListener { num ->
            val model = viewModel
            val state = model.viewState as? PinInputViewModel.State.EnterPin
            // Digit presses are ignored while the state is Error, Success, Biometric or null.
            if (state != null) {
                val pin = state.pin
                // Lengths of 4 or more match neither branch, so extra presses are dropped:
                // "12"+"5" gives "125", "123"+"4" gives "1234" and starts auth, and "1234"+"5"
                // stays "1234".
                when {
                    pin.length < 3 -> {
                        model.viewState = PinInputViewModel.State.EnterPin(pin + num)
                    }
                    // The fourth digit completes the PIN and starts authentication
                    pin.length == 3 -> {
                        val pinChecked = pin + num
                        model.viewState = PinInputViewModel.State.EnterPin(pinChecked)
                        // proceedAuth gets the captured pinChecked rather than re-reading the
                        // state. screenName is what the handler logs as its login.
                        model.launchIoCoroutineWithContext(
                            ProceedAuthErrorHandler(model.screenName, model)
                        ) { model.proceedAuth(pinChecked) }
                    }
                }
            }
        }

        binding.pinInputPinpadView.setOnDeleteClickListener {
            val state = viewModel.viewState as? PinInputViewModel.State.EnterPin
            if (state != null) {
                // dropLast on an empty PIN returns "", so deleting with no digits keeps an empty
                // EnterPin state.
                val pinDeleted = state.pin.dropLast(1)
                viewModel.viewState = PinInputViewModel.State.EnterPin(pinDeleted)
            }
        }

        binding.pinInputPinpadView.setOnBiometricClickListener {
            viewModel.onBiometricPrompt(this)
        }

        binding.exitButton.setOnClickListener(ExitButtonClickListener(viewModel))

        // LiveData replays its last value to a new observer, so after the view is recreated a
        // pending Biometric state opens the prompt again.
        viewModel.viewStateLiveData.observe(viewLifecycleOwner, Observer<PinInputViewModel.State?> {
            when (it) {
                is PinInputViewModel.State.EnterPin -> {
                    binding.pinInputIndicatorView.setFilledCount(count = it.pin.length)
                }
                is PinInputViewModel.State.Error -> {
                    binding.pinInputIndicatorView.showError()
                }
                is PinInputViewModel.State.Success -> {
                    binding.pinInputIndicatorView.showSuccess()
                }
                is PinInputViewModel.State.Biometric -> {
                    viewModel.onBiometricPrompt(this)
                }
                // Null means no state has been set yet, so the indicator is left as it is.
                null -> Unit
            }
        })
    }

    /**
     * Holds only the view model, so the click closes the screen through screenRouter and ignores
     * the clicked view.
     */
    internal class ExitButtonClickListener(
        private val viewModel: PinInputViewModel
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            viewModel.screenRouter.close()
        }
    }

}

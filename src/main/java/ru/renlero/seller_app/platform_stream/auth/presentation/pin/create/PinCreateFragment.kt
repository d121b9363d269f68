/*
 * Runs the PIN creation screen, where the user types a four-digit PIN and then types it again to
 * confirm it. The pad's digit and delete listeners read the view model's current viewState and
 * replace it with a new state. An observer of stateLiveData redraws the titles and indicators for
 * each state. A matching confirmation moves to Completed and starts proceedAuth, and a mismatch
 * calls onFail; a BiometricRequired state switches to Completed and launches the biometric prompt
 * and a coroutine that awaits it, with failures routed to the two exception handler classes.
 */
package ru.renlero.seller_app.platform_stream.auth.presentation.pin.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import com.google.android.material.textview.MaterialTextView
import databinding.PinCreateFragmentBinding
import injection.InjectionRegistry
import io.sentry.ViewTextHelpers
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.base.BaseFragment
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext
import ru.renlero.seller_app.platform_stream.auth.presentation.pin.view.PinIndicatorView
import ru.renlero.seller_app.platform_stream.auth.presentation.pin.view.PinPadView
import signindi.SignInComponentKey
import viewmodel.ViewModelFactory
import viewmodel.ViewModelFactoryProvider

class PinCreateFragment : BaseFragment<PinCreateFragmentBinding>() {

    /**
     * Resolved lazily on first use. The factory takes the view model providers from the component
     * registered under SignInComponentKey, and the as cast throws ClassCastException if that
     * component is not a ViewModelFactoryProvider.
     */
    private val viewModelLazy = viewModels<PinCreateViewModel>(
        factoryProducer = {
            val providers = (InjectionRegistry.Holder.getComponent(this, SignInComponentKey) as ViewModelFactoryProvider)
                .viewModelProviders()
            ViewModelFactory(providers)
        }
    )

    /**
     * Builds the binding by hand. It inflates the layout without attaching it to container, then
     * looks up the five required children in a fixed order. Lookup stops at the first missing
     * child, and that child's id is left in id for the error below.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PinCreateFragmentBinding {
        val view = inflater.inflate(R.layout.auth_pin_create_fragment, container, false)
        // Holds the id of the view being looked up, so a missing one can be reported
        var id = R.id.pin_create_caption_text
        val pinCreateCaptionText = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.pin_create_caption_text)
        if (pinCreateCaptionText != null) {
            id = R.id.pin_create_indicator_confirm_view
            val pinCreateIndicatorConfirmView =
                ViewBindings.findChildViewById<PinIndicatorView>(view, R.id.pin_create_indicator_confirm_view)
            if (pinCreateIndicatorConfirmView != null) {
                id = R.id.pin_create_indicator_view
                val pinCreateIndicatorView =
                    ViewBindings.findChildViewById<PinIndicatorView>(view, R.id.pin_create_indicator_view)
                if (pinCreateIndicatorView != null) {
                    id = R.id.pin_create_pinpad_view
                    val pinCreatePinpadView = ViewBindings.findChildViewById<PinPadView>(view, R.id.pin_create_pinpad_view)
                    if (pinCreatePinpadView != null) {
                        id = R.id.pin_create_title_text
                        val pinCreateTitleText =
                            ViewBindings.findChildViewById<MaterialTextView>(view, R.id.pin_create_title_text)
                        if (pinCreateTitleText != null) {
                            // The cast assumes the layout root is a ConstraintLayout and throws
                            // ClassCastException otherwise.
                            return PinCreateFragmentBinding(
                                view as ConstraintLayout,
                                pinCreateCaptionText,
                                pinCreateIndicatorConfirmView,
                                pinCreateIndicatorView,
                                pinCreatePinpadView,
                                pinCreateTitleText
                            )
                        }
                    }
                }
            }
        }
        // For example, if the caption and both indicators are found but the pad is missing, id
        // still holds pin_create_pinpad_view, and its full resource name goes into the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Every call returns the one instance held by viewModelLazy, so the listeners and the observer
     * work on the same state.
     */
    override fun getViewModel(): PinCreateViewModel = viewModelLazy.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(getBinding()) {
            // Each tap reads viewState and writes a whole new state object rather than editing the
            // old one.
            pinCreatePinpadView.setOnNumClickListener { num ->
                val viewModel = getViewModel()
                when (val currentState = viewModel.viewState) {
                    is PinCreateViewModel.State.EnterPin -> {
                        // PINs are four digits. With pin "12", tapping 3 gives EnterPin("123");
                        // with pin "123", tapping 4 falls to the else branch.
                        if (currentState.pin.length < 3) {
                            viewModel.setState(PinCreateViewModel.State.EnterPin(currentState.pin + num))
                        } else {
                            // The last digit completes the PIN and starts its confirmation
                            viewModel.setState(PinCreateViewModel.State.EnterPin(currentState.pin + num))
                            // The confirmation starts empty and carries the finished PIN, so the
                            // branch below can compare against it.
                            viewModel.setState(PinCreateViewModel.State.ConfirmPin(currentState.pin + num, ""))
                        }
                    }

                    is PinCreateViewModel.State.ConfirmPin -> {
                        // The fourth confirmation digit is never stored. With pin "1234" and
                        // confirmation "123", tapping 4 makes "1234" and matches, while tapping 5
                        // makes "1235" and fails.
                        if (currentState.confirmationPin.length < 3) {
                            viewModel.setState(
                                currentState.withConfirmationPin(currentState.confirmationPin + num)
                            )
                        } else if (currentState.confirmationPin + num == currentState.pin) {
                            // Completed is set before launching. In that state this listener
                            // ignores further digits, so extra taps do not start another
                            // proceedAuth.
                            viewModel.setState(PinCreateViewModel.State.Completed)
                            with(viewModel) {
                                // Called inside with(viewModel), so the view model is the
                                // receiver, and proceedAuth gets the first-entered PIN.
                                launchIoCoroutineWithContext(
                                    errorHandler = ProceedAuthExceptionHandler(screenName, viewModel),
                                    block = { viewModel.proceedAuth(currentState.pin) }
                                )
                            }
                        } else {
                            // A mismatch passes null, while errors from proceedAuth reach
                            // onFail through ProceedAuthExceptionHandler.
                            viewModel.onFail(null)
                        }
                    }

                    // Completed, Failure, Idle and BiometricRequired ignore digits, and this
                    // listener has no path out of them.
                    PinCreateViewModel.State.Completed -> {}

                    PinCreateViewModel.State.Failure, PinCreateViewModel.State.Idle -> {}

                    PinCreateViewModel.State.BiometricRequired -> {}
                }
            }
            // Delete mirrors the digit listener but never moves back from ConfirmPin to EnterPin.
            pinCreatePinpadView.setOnDeleteClickListener {
                val viewModel = getViewModel()
                when (val currentState = viewModel.viewState) {
                    is PinCreateViewModel.State.EnterPin -> {
                        // dropLast(1) on an empty PIN returns an empty string, so extra deletes
                        // keep EnterPin("") instead of failing.
                        viewModel.setState(PinCreateViewModel.State.EnterPin(currentState.pin.dropLast(1)))
                    }

                    is PinCreateViewModel.State.ConfirmPin -> {
                        // Only the confirmation shrinks; the stored PIN stays intact.
                        viewModel.setState(
                            currentState.withConfirmationPin(currentState.confirmationPin.dropLast(1))
                        )
                    }

                    PinCreateViewModel.State.Completed -> {}

                    PinCreateViewModel.State.Failure, PinCreateViewModel.State.Idle -> {}

                    PinCreateViewModel.State.BiometricRequired -> {}
                }
            }

            // LiveData hands its current value to a new observer. A recreated view therefore
            // replays the latest state.
            getViewModel().stateLiveData.observe(viewLifecycleOwner) { state ->
                if (state != null) {
                    // Each branch sets every view it relies on, because views keep the visibility
                    // and counts left by the previous state.
                    when (state) {
                        is PinCreateViewModel.State.EnterPin -> {
                            pinCreateTitleText.text = getString(R.string.auth_pin_create_title)
                            ViewTextHelpers.show(pinCreateCaptionText)
                            pinCreateIndicatorConfirmView.visibility = View.INVISIBLE
                            // The filled dots equal the digits typed, from 0 to 4.
                            pinCreateIndicatorView.setFilledCount(state.pin.length)
                        }

                        is PinCreateViewModel.State.ConfirmPin -> {
                            pinCreateTitleText.text = getString(R.string.auth_pin_create_confirm_title)
                            // INVISIBLE keeps the caption's layout space, so the views around it
                            // do not move when it hides.
                            pinCreateCaptionText.visibility = View.INVISIBLE
                            ViewTextHelpers.show(pinCreateIndicatorConfirmView)
                            pinCreateIndicatorConfirmView.setFilledCount(state.confirmationPin.length)
                        }

                        is PinCreateViewModel.State.Idle -> {
                            // Idle is the state BiometricPromptExceptionHandler sets after a
                            // failure. It shows the error title and clears both indicators.
                            pinCreateTitleText.text = getString(R.string.auth_pin_create_error_title)
                            ViewTextHelpers.show(pinCreateTitleText)
                            pinCreateCaptionText.visibility = View.INVISIBLE
                            pinCreateIndicatorView.setFilledCount(0)
                            ViewTextHelpers.show(pinCreateIndicatorConfirmView)
                            pinCreateIndicatorConfirmView.setFilledCount(0)
                        }

                        is PinCreateViewModel.State.Failure -> {
                            // Unlike Idle, Failure leaves the title text as it was and only resets
                            // the indicators.
                            ViewTextHelpers.show(pinCreateTitleText)
                            pinCreateCaptionText.visibility = View.INVISIBLE
                            pinCreateIndicatorView.setFilledCount(0)
                            ViewTextHelpers.show(pinCreateIndicatorConfirmView)
                            pinCreateIndicatorConfirmView.setFilledCount(0)
                        }

                        is PinCreateViewModel.State.Completed -> {
                            pinCreateTitleText.visibility = View.INVISIBLE
                            pinCreateCaptionText.visibility = View.INVISIBLE
                            pinCreateIndicatorConfirmView.visibility = View.INVISIBLE
                            // Only the first indicator shows success, because the confirmation
                            // indicator is hidden just above.
                            pinCreateIndicatorView.showSuccess()
                        }

                        is PinCreateViewModel.State.BiometricRequired -> {
                            // The fragment itself is passed to showBiometricPrompt as
                            // this@PinCreateFragment.
                            val viewModel = getViewModel()
                            // Completed is set before launching, so a replayed state does not
                            // start the biometric flow again.
                            viewModel.setState(PinCreateViewModel.State.Completed)
                            // One handler serves both launches, so a failure in either the prompt
                            // or the wait is logged and resets the state to Idle.
                            val exceptionHandler = BiometricPromptExceptionHandler(viewModel.screenName, viewModel)
                            // The value launchIoCoroutineWithContext returns for the prompt is
                            // handed to awaitBiometricPrompt in a second launch.
                            val deferredBiometricAuth = with(viewModel) {
                                launchIoCoroutineWithContext(
                                    errorHandler = exceptionHandler,
                                    block = { viewModel.showBiometricPrompt(this@PinCreateFragment) }
                                )
                            }
                            with(viewModel) {
                                launchIoCoroutineWithContext(
                                    errorHandler = exceptionHandler,
                                    block = { viewModel.awaitBiometricPrompt(deferredBiometricAuth) }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

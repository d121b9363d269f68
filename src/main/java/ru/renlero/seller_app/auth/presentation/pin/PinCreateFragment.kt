/*
 * Runs the PIN creation screen: the pin pad sends each digit and delete press to the view model,
 * which holds the PIN and publishes states, and the observer redraws the title, caption and two
 * indicator views for each state. The first indicator tracks the PIN being entered and the second
 * tracks the confirmation. Error and failure show an error on the second indicator. The biometric
 * state hands this fragment back to the view model to show its prompt.
 */
package ru.renlero.seller_app.auth.presentation.pin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import ej.PinCreateBinding
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.util.ViewUtils
import ru.renlero.seller_app.core.base.AppViewModelFactory
import ru.renlero.seller_app.core.base.BaseFragment

class PinCreateFragment(
    appViewModelFactory: AppViewModelFactory
) : BaseFragment<PinCreateBinding, PinCreateViewModel>() {

    /**
     * Built lazily on first access through the injected factory and scoped to this fragment.
     */
    override val viewModel: PinCreateViewModel by viewModels { appViewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.pinCreatePinpadView.apply {
            // Method references pass each key press straight to the view model, so the fragment
            // never stores the PIN itself.
            setOnNumClickListener(viewModel::onNumClicked)
            setOnDeleteClickListener(viewModel::onDeleteClicked)
        }

        // Bound to the view's lifecycle, so updates stop when the view is destroyed and resume for
        // a recreated view.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            state ?: return@observe

            when (state) {
                is PinCreateViewModel.State.EnterPin -> {
                    binding.pinCreateTitleText.text = getString(R.string.pin_create_title)
                    ViewUtils.show(binding.pinCreateCaptionText)
                    ViewUtils.hide(binding.pinCreateIndicatorConfirmView)
                    binding.pinCreateIndicatorView.apply {
                        // The fill count equals the digits typed so far, so a pin of "12" fills
                        // two cells.
                        setFilledCount(filledCount = state.pin.length)
                    }
                }
                is PinCreateViewModel.State.ConfirmPin -> {
                    binding.pinCreateTitleText.text = getString(R.string.pin_create_confirm_title)
                    ViewUtils.hide(binding.pinCreateCaptionText)

                    ViewUtils.show(binding.pinCreateIndicatorConfirmView)
                    binding.pinCreateIndicatorConfirmView.apply {
                        setFilledCount(filledCount = state.confirmationPin.length)
                    }
                }
                // The error state sets its own title, then shows the same layout as a failure
                is PinCreateViewModel.State.Error,
                is PinCreateViewModel.State.Failure -> {
                    // A failure keeps whatever title was last shown; only the error state swaps in
                    // the error title.
                    if (state is PinCreateViewModel.State.Error) {
                        binding.pinCreateTitleText.text = getString(R.string.pin_create_error_title)
                    }
                    ViewUtils.show(binding.pinCreateTitleText)
                    ViewUtils.hide(binding.pinCreateCaptionText)
                    binding.pinCreateIndicatorView.apply {
                        // Clears the first indicator while the error is shown on the confirmation
                        // indicator.
                        setFilledCount(filledCount = DEFAULT_INDEX)
                    }

                    ViewUtils.show(binding.pinCreateIndicatorConfirmView)
                    binding.pinCreateIndicatorConfirmView.showError()
                }
                is PinCreateViewModel.State.Loading -> {
                    // Only the first indicator stays visible during loading, marked as successful.
                    ViewUtils.hide(binding.pinCreateTitleText)
                    ViewUtils.hide(binding.pinCreateCaptionText)
                    ViewUtils.hide(binding.pinCreateIndicatorConfirmView)
                    binding.pinCreateIndicatorView.apply {
                        showSuccess()
                    }
                }
                is PinCreateViewModel.State.BiometricPrompt ->
                    viewModel.onBiometricPrompt(fragment = this@PinCreateFragment)
            }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding = PinCreateBinding.inflate(inflater, container, false)

    companion object {
        // Used as a fill count of zero, not as a position.
        private const val DEFAULT_INDEX = 0
    }
}

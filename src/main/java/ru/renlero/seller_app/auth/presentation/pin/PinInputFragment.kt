/*
 * Shows the PIN entry screen and maps PinInputViewModel view states onto the indicator and pad
 * views. User input (digits, delete, biometric, exit) goes straight to the view model, and the
 * fragment reacts only to viewStateLiveData. The binding is built by hand in createBinding, which
 * fails with the name of the first missing child view.
 */
package ru.renlero.seller_app.auth.presentation.pin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import databinding.PinInputBinding
import ru.renlero.seller_app.R
import ru.renlero.seller_app.auth.presentation.pin.view.PinIndicatorView
import ru.renlero.seller_app.auth.presentation.pin.view.PinPadView
import ru.renlero.seller_app.common.util.ColorUtil
import ru.renlero.seller_app.common.util.ViewUtils
import ru.renlero.seller_app.core.base.AppViewModelFactory
import ru.renlero.seller_app.core.base.BaseFragment

class PinInputFragment(
	appViewModelFactory: AppViewModelFactory,
) : BaseFragment() {

	/**
	 * Scoped to this fragment's own ViewModelStore and built by the injected factory on first
	 * access of viewModel. That access must wait until the fragment is attached, because
	 * getViewModelStore throws before then.
	 */
	private val viewModelDelegate: Lazy<PinInputViewModel> = createViewModelLazy(
		viewModelClass = PinInputViewModel::class,
		storeProducer = ::getViewModelStore,
		factoryProducer = { appViewModelFactory }
	)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Back press finishes this activity and those below it with the same affinity, instead of
		// going back a screen.
		ColorUtil.handleBackPressed(this) {
			activity?.finishAffinity()
		}

		binding.pinInputPinpadView.setOnNumClickListener(viewModel::onNumClicked)
		binding.pinInputPinpadView.setOnDeleteClickListener(viewModel::onDeleteClicked)
		binding.pinInputPinpadView.setOnBiometricClickListener {
			viewModel.promptBiometric(this@PinInputFragment)
		}

		binding.exitButton.setOnClickListener { viewModel.exit() }

		// Observing with viewLifecycleOwner stops updates when the view is destroyed, and a
		// recreated view does not get a second observer.
		viewModel.viewStateLiveData.observe(viewLifecycleOwner) {
			when (it) {
				// A LiveData that has no value yet yields null, which is ignored.
				null -> {}
				is PinInputViewModel.ViewState.EnterPin -> {
					// Fills one indicator per digit, so pin "12" shows two filled.
					binding.pinInputIndicatorView.setFilledCount(it.pin.length)
				}
				PinInputViewModel.ViewState.Idle -> {
					binding.pinInputIndicatorView.showError()
				}
				PinInputViewModel.ViewState.Loading -> {
					binding.pinInputIndicatorView.showSuccess()
				}
				// Reveals the pad's biometric button and prompts at once; the button at the
				// listener above can prompt again later.
				PinInputViewModel.ViewState.BiometricPrompt -> {
					ViewUtils.show(binding.pinInputPinpadView.binding.pinPadBiometricButton)
					viewModel.promptBiometric(this)
				}
			}
		}
	}

	override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
		val view = inflater.inflate(R.layout.pin_input_fragment, container, false)
		// id always names the view currently being looked up, so the exception below reports the
		// first missing one.
		var id = R.id.exitButton
		val exitButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.exitButton)
		if (exitButton != null) {
			id = R.id.pinInputCaptionText
			val captionText = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.pinInputCaptionText)
			if (captionText != null) {
				id = R.id.pinInputIndicatorView
				val indicatorView = ViewBindings.findChildViewById<PinIndicatorView>(view, R.id.pinInputIndicatorView)
				if (indicatorView != null) {
					id = R.id.pinInputPinpadView
					val pinpadView = ViewBindings.findChildViewById<PinPadView>(view, R.id.pinInputPinpadView)
					if (pinpadView != null) {
						id = R.id.pinInputTitleText
						val titleText = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.pinInputTitleText)
						if (titleText != null) {
							// The layout root must be a ConstraintLayout, or this cast throws
							// ClassCastException.
							return PinInputBinding(
								view as ConstraintLayout,
								exitButton,
								captionText,
								indicatorView,
								pinpadView,
								titleText
							)
						}
					}
				}
			}
		}
		// id holds the first view that could not be found
		val resourceName = view.resources.getResourceName(id)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}

	override val viewModel: PinInputViewModel
		get() = viewModelDelegate.value

	/**
	 * Casts whatever requireBinding holds to PinInputBinding, the type createBinding returns.
	 */
	private val binding: PinInputBinding
		get() = requireBinding() as PinInputBinding

	companion object {
		private const val initialIndex = 0
	}
}

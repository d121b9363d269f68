/*
 * Implements the sign-in screen: it builds a SignInFragmentBinding from the inflated layout, shows
 * the view model's UiState by switching views between visible and gone, and passes user actions on
 * to the view model. onViewCreated sets up back-press handling, listens for a "pin_created" result
 * on the current back stack entry, observes the UI state, and attaches click and text-change
 * listeners. Each sign-in trigger goes through signIn, which reads both fields and hands them to
 * the view model with a tag naming the source. The binding field is cast to SignInFragmentBinding
 * throughout, which is the type inflateBinding returns.
 */
package ru.renlero.seller_app.auth.presentation.sign_in

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.google.android.gms.internal.ads.BindingResources
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding3.widget.textChanges
import databinding.SignInFragmentBinding
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.util.EditorActionListener
import ru.renlero.seller_app.common.util.InputCombiner
import ru.renlero.seller_app.common.util.hideKeyboard
import ru.renlero.seller_app.common.util.setBackPressedCallback
import ru.renlero.seller_app.common.util.showError
import ru.renlero.seller_app.common.util.showKeyboard
import ru.renlero.seller_app.common.util.textString
import ru.renlero.seller_app.core.base.AppViewModelFactory
import ru.renlero.seller_app.core.base.BaseFragment
import ru.renlero.seller_app.core.base.SignalEvent
import viewbase.ScreenBinding
import viewlookup.ChildViewFinder

/**
 * The view model factory arrives through the constructor, so this fragment cannot be created by
 * Android's default no-argument instantiation and needs a creator that supplies the factory.
 */
class SignInFragment(appViewModelFactory: AppViewModelFactory) : BaseFragment() {

    /**
     * viewModels scopes the view model to this fragment and builds it with the injected factory on
     * first access.
     */
    override val viewModel: SignInViewModel by viewModels { appViewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press leaves the app by finishing every activity in the task; the safe call does
        // nothing if the fragment has no activity.
        setBackPressedCallback {
            activity?.finishAffinity()
        }

        showKeyboard()
        // Result delivered by the PIN screen through the back stack entry
        NavHostFragment.findNavController(this).currentBackStackEntry?.let { entry ->
            entry.savedStateHandle.getLiveData<SignalEvent>("pin_created").observe(viewLifecycleOwner) { event ->
                event.get()?.let { viewModel.onAuthProceeded() }
            }
        }

        //region Observers
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            (binding as SignInFragmentBinding).apply {
                // Idle and Error show the same set of views, while Loading hides every input and
                // text and leaves only the progress bar; logoImage is not touched in any state.
                when (state) {
                    is SignInViewModel.UiState.Idle -> {
                        signInProgress.visibility = View.GONE
                        emailInput.visibility = View.VISIBLE
                        passwordInput.visibility = View.VISIBLE
                        nextButton.visibility = View.VISIBLE
                        teasingText.visibility = View.VISIBLE
                        registrationText.visibility = View.VISIBLE
                        helpText.visibility = View.VISIBLE
                        // Clearing both errors in Idle removes the marks left by an earlier Error
                        // state.
                        emailInput.showError(null)
                        passwordInput.showError(null)
                    }
                    is SignInViewModel.UiState.Loading -> {
                        signInProgress.visibility = View.VISIBLE
                        emailInput.visibility = View.GONE
                        passwordInput.visibility = View.GONE
                        nextButton.visibility = View.GONE
                        teasingText.visibility = View.GONE
                        registrationText.visibility = View.GONE
                        helpText.visibility = View.GONE
                    }
                    is SignInViewModel.UiState.Error -> {
                        signInProgress.visibility = View.GONE
                        emailInput.visibility = View.VISIBLE
                        passwordInput.visibility = View.VISIBLE
                        nextButton.visibility = View.VISIBLE
                        teasingText.visibility = View.VISIBLE
                        registrationText.visibility = View.VISIBLE
                        helpText.visibility = View.VISIBLE
                        // The invalid-credentials message goes on the password field, while the
                        // email field is given a single space rather than null.
                        passwordInput.showError(BindingResources.getString(this, R.string.sign_in_invalid_credentials_error))
                        emailInput.showError(" ")
                    }
                }
            }
        }
        //endregion

        //region Click actions
        (binding as SignInFragmentBinding).apply {
            // The keyboard action and the button both run signIn; the tag "keyboard" or "button"
            // tells the view model which one triggered it.
            passwordEdit.setOnEditorActionListener(EditorActionListener { signIn(this@apply, "keyboard") })
            nextButton.setOnClickListener { signIn(this@apply, "button") }
            registrationText.setOnClickListener { viewModel.onRegistrationClicked() }
            helpText.setOnClickListener { viewModel.onHelpClicked() }
            val emailChanges = emailEdit.textChanges()
            val passwordChanges = passwordEdit.textChanges()
            // combineLatest emits only after both fields have produced text; RxBinding's
            // textChanges emits the current text on subscription, so the button's enabled state is
            // set right away.
            val inputChanges = Observable.combineLatest(emailChanges, passwordChanges, InputCombiner.inputValid)
                .doOnNext { viewModel.onInputChanged() }
            // Each combined value sets whether nextButton is enabled; the subscription is handed
            // to addDisposable.
            addDisposable(inputChanges.subscribeBy(onNext = nextButton::setEnabled))
        }
        //endregion
    }

    private fun signIn(binding: SignInFragmentBinding, tracker: String) {
        // The keyboard is hidden before the field values are read and sent.
        hideKeyboard()
        with(viewModel) {
            val emailText = binding.emailEdit.textString()
            val passwordText = binding.passwordEdit.textString()
            // Email and password are passed as read, without trimming or checks here; any
            // validation happens in the view model or in InputCombiner.
            onNextButtonClicked(emailText, passwordText, tracker)
        }
    }

    /**
     * Looks up each required child in a fixed order, nesting each lookup inside the previous null
     * check. missingId is updated just before each lookup, so the first null result leaves its id
     * recorded. For example, if emailEdit and emailInput are found but helpText is null, missingId
     * is R.id.helpText and the exception names it.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ScreenBinding {
        val view = inflater.inflate(R.layout.sign_in_fragment, container, false)
        // Id of the first required child view that is missing from the layout
        var missingId = R.id.emailEdit
        val emailEdit = ChildViewFinder.find(view, R.id.emailEdit) as TextInputEditText?
        if (emailEdit != null) {
            missingId = R.id.emailInput
            val emailInput = ChildViewFinder.find(view, R.id.emailInput) as TextInputLayout?
            if (emailInput != null) {
                missingId = R.id.helpText
                val helpText = ChildViewFinder.find(view, R.id.helpText) as TextView?
                if (helpText != null) {
                    missingId = R.id.logoImage
                    val logoImage = ChildViewFinder.find(view, R.id.logoImage) as ImageView?
                    if (logoImage != null) {
                        missingId = R.id.nextButton
                        val nextButton = ChildViewFinder.find(view, R.id.nextButton) as MaterialButton?
                        if (nextButton != null) {
                            missingId = R.id.passwordEdit
                            val passwordEdit = ChildViewFinder.find(view, R.id.passwordEdit) as TextInputEditText?
                            if (passwordEdit != null) {
                                missingId = R.id.passwordInput
                                val passwordInput = ChildViewFinder.find(view, R.id.passwordInput) as TextInputLayout?
                                if (passwordInput != null) {
                                    missingId = R.id.registrationText
                                    val registrationText = ChildViewFinder.find(view, R.id.registrationText) as TextView?
                                    if (registrationText != null) {
                                        missingId = R.id.signInProgress
                                        val signInProgress = ChildViewFinder.find(view, R.id.signInProgress) as ProgressBar?
                                        if (signInProgress != null) {
                                            missingId = R.id.teasingText
                                            val teasingText = ChildViewFinder.find(view, R.id.teasingText) as TextView?
                                            if (teasingText != null) {
                                                // The root view is cast to ConstraintLayout, so a
                                                // layout with a different root type would throw
                                                // ClassCastException here.
                                                return SignInFragmentBinding(
                                                    view as ConstraintLayout, emailEdit, emailInput, helpText,
                                                    logoImage, nextButton, passwordEdit, passwordInput,
                                                    registrationText, signInProgress, teasingText
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the first view that was not
        // found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}

/*
 * Dialog fragment that shows the mandatory mark input screen in Compose. It gets its view model
 * from the injected factory and its arguments from navigation. It passes the arguments to the view
 * model once the fragment is created. It then renders MandatoryMarkInput from the view model's
 * state flow and sends every user action back to onAction.
 */
package ru.renlero.seller_app.postings.presentation.mandatory

import android.os.Bundle
import android.view.View

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import ru.renlero.seller_app.common.util.applyWindowStyle
import ru.renlero.seller_app.core.base.AppViewModelFactory
import ru.renlero.seller_app.core.base.ComposeDialogFragment

class MandatoryMarkInputDialogFragment(
    appViewModelFactory: AppViewModelFactory
) : ComposeDialogFragment<MandatoryMarkInputState, MandatoryMarkInputAction>() {

    private val viewModelDelegate: MandatoryMarkInputViewModel by viewModels { appViewModelFactory }
    private val navArgsDelegate: MandatoryMarkInputArgs by navArgs()

    /**
     * Exposes the lazily created delegate as the view model the base dialog class expects.
     */
    override val viewModel: MandatoryMarkInputViewModel get() = viewModelDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every onCreate, including recreation after a configuration change. onStart
        // ignores its arguments, so repeated calls change nothing.
        viewModel.onStart(navArgsDelegate)
    }

    /**
     * collectAsState turns stateFlow into Compose state, so the screen recomposes on each new
     * emission.
     */
    override @Composable fun ScreenWrapper() {
        MandatoryMarkInput(
            state = viewModel.stateFlow.collectAsState().value,
            action = viewModel::onAction
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyWindowStyle(16)
    }
}

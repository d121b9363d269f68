/*
 * Hosts the split-posting dialog as a Compose dialog fragment. It obtains its view model from the
 * postings component's providers, passes the navigation arguments to it on creation, tells it when
 * the dialog is really dismissed, and renders the screen from its state flow. All user input from
 * the screen goes back through the view model's onAction, so the view model holds the dialog's
 * state and the fragment only forwards events.
 */
package ru.renlero.seller.postings.postings.split.splitPostingDialog.presentation

import android.content.DialogInterface
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import injection.InjectionRegistry
import viewmodel.ViewModelFactory
import viewmodel.ComponentBase
import kotlin.LazyThreadSafetyMode
import component.PostingsComponentKey
import ru.renlero.seller.postings.postings.split.splitPostingDialog.presentation.SplitPostingDialogAction
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import app.posting.screen.SplitPostingDialogScreen

class SplitPostingDialogFragment : ComposeDialogFragment<SplitPostingDialogState, SplitPostingDialogAction>() {

    /**
     * The store owner is this fragment, so the view model lives in the fragment's own store and
     * outlasts configuration changes. The unsynchronized lazy resolves the owner once, on first
     * access to the view model.
     */
    override val viewModel: SplitPostingDialogViewModel by run {
        val ownerProducer: () -> Fragment = { this }
        val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() as ViewModelStoreOwner }
        createViewModelLazy(
            SplitPostingDialogViewModel::class,
            storeProducer = { owner.value.viewModelStore },
            extrasProducer = {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            },
            factoryProducer = {
                // The factory is built from the view model providers of the component bound to this fragment
                ViewModelFactory(
                    (InjectionRegistry.getComponent(this, PostingsComponentKey) as ComponentBase)
                        .viewModelProviders()
                )
            }
        )
    }
    private val navArgs: ScreenArgs<SplitPostingDialogScreen> by navArgs(SplitPostingDialogScreen)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every onCreate, including recreation after a configuration change, so the
        // retained view model receives the arguments again each time.
        viewModel.onAction(SplitPostingDialogAction.OnArgumentsTaken(navArgs))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Sent when the dialog goes, but not when the view is destroyed on
        // configuration changes (the base class keeps onDestroyView to itself).
        if (activity?.isChangingConfigurations != true) {
            viewModel.onAction(SplitPostingDialogAction.OnDialogClosed)
        }
    }

    @Composable
    override fun ScreenWrapper() {
        // collectAsState recomposes the screen on each new state value, and every screen action
        // goes straight to the view model.
        SplitDialogScreen(
            state = viewModel.stateFlow.collectAsState().value,
            onAction = viewModel::onAction,
        )
    }
}

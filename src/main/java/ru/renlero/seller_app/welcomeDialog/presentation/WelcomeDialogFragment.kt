/*
 * Shows the welcome dialog as a Compose screen and sends its actions, plus a dismissal event, to
 * one lazily created view model. The view model is built through createViewModelLazy with this
 * fragment as the store owner, its default creation extras, and a factory fed by the component's
 * view model providers. ScreenWrapper supplies the dialog content, with nested scrolling linked to
 * the hosting view.
 */
package ru.renlero.seller_app.welcomeDialog.presentation

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import ui.layout.attr.InjectionRegistry
import component.DashboardComponentKey as FragmentComponentFactory
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import ru.renlero.seller_app.core.base.FlowViewModel
import viewmodel.ComponentBase
import viewmodeldi.ViewModelFactoryProvider

class WelcomeDialogFragment() : ComposeDialogFragment<Unit, WelcomeDialogAction>() {
    /**
     * Lazy, so the store, extras and factory lambdas below run on first access rather than during
     * construction.
     */
    private val welcomeViewModel: Lazy<WelcomeDialogViewModel>

    override val viewModel: FlowViewModel<Unit, WelcomeDialogAction>
        get() = welcomeViewModel.value

    init {
        // Resolves to this fragment; NONE skips synchronization, so it assumes one thread touches
        // it.
        val ownerLazy: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { this }
        welcomeViewModel = createViewModelLazy(
            WelcomeDialogViewModel::class,
            { ownerLazy.value.viewModelStore },
            {
                val owner = ownerLazy.value
                val factoryOwner: HasDefaultViewModelProviderFactory? =
                    if (owner is HasDefaultViewModelProviderFactory) {
                        owner
                    } else {
                        null
                    }
                // When the owner offers no default factory, the view model is created with empty
                // extras.
                factoryOwner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            },
            {
                // The factory is built from the view model providers of this fragment's component
                val container: ComponentBase = InjectionRegistry.Registry.provider
                    .getComponent(this, FragmentComponentFactory) as ComponentBase
                // If the registry returns something other than a ComponentBase, this cast throws
                // at the first view model access.
                ViewModelFactoryProvider(container.viewModelProviders())
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The base class keeps onDestroyView to itself: the dismissal is reported when the dialog
        // goes away, before super.
        welcomeViewModel.value.onAction(WelcomeDialogAction.Dismiss)
        super.onDismiss(dialog)
    }

    @Composable
    override fun ScreenWrapper() {
        WelcomeDialogScreen(
            modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
            onAction = welcomeViewModel.value::onAction
        )
    }
}

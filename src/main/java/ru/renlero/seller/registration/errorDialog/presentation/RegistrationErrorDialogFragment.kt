/*
 * Shows the registration error dialog as a DialogFragment whose whole content is a Compose screen.
 * The view model is created lazily and stored in this fragment's own ViewModelStore, so it lives
 * as long as the dialog. Every tap in the screen goes to viewModel.onAction.
 */
package ru.renlero.seller.registration.errorDialog.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import databinding.ComposeViewBinding
import ui.layout.attr.Injector
import feature.Feature
import kotlin.LazyThreadSafetyMode
import ru.renlero.uikit.theme.OzonTheme
import viewmodel.ViewModelComponent
import viewmodel.ViewModelFactory

class RegistrationErrorDialogFragment : DialogFragment() {
    // The view model factory is built from the providers of the feature's DI component.
    private val viewModel: RegistrationErrorViewModel by run {
        // The owner is the fragment itself, so both the store and the creation extras come from
        // this dialog. NONE means the lazy value is not guarded by a lock.
        val owner: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { this }
        // Returns a Lazy, so no factory or component lookup runs until viewModel is first read.
        createViewModelLazy(
                RegistrationErrorViewModel::class,
                storeProducer = { owner.value.viewModelStore },
                extrasProducer = {
                    (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                            ?: CreationExtras.Empty
                },
                factoryProducer = {
                    val component = Injector.Registry.components.get(this, Feature.REGISTRATION) as ViewModelComponent
                    ViewModelFactory(component.viewModelProviders())
                },
        )
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        // The cast assumes the binding's root view is a ComposeView. If it is not, this throws
        // ClassCastException.
        return (ComposeViewBinding.inflate(inflater, container).root as ComposeView).apply {
            setContent {
                OzonTheme {
                    // The bound reference reads viewModel when the first composition runs, and
                    // that read creates the view model.
                    RegistrationErrorDialogScreen(viewModel::onAction)
                }
            }
        }
    }
}

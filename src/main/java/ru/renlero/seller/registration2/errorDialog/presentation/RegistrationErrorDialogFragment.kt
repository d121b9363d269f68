/*
 * Shows the registration error dialog as a Compose screen hosted in a DialogFragment. The fragment
 * inflates a layout through CallbackTarget, puts the screen into its composeView, and sends the
 * screen's actions to a view model. That view model is built through this fragment's DI component.
 */
package ru.renlero.seller.registration2.errorDialog.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import componentkeys.RegistrationComponentKey as DefaultComponentKey
import databinding.CallbackTarget
import injection.InjectionRegistry
import ru.renlero.uikit.theme.OzonTheme
import viewmodel.ComponentBase
import viewmodel.ViewModelFactoryProvider

class RegistrationErrorDialogFragment : DialogFragment() {
    // The factory is built from the view model providers of this fragment's DI component
    private val viewModel: RegistrationErrorDialogViewModel by viewModels {
        // The cast throws ClassCastException if the registered component is not a ComponentBase.
        ViewModelFactoryProvider(
            (InjectionRegistry.instance.getComponent(this, DefaultComponentKey) as ComponentBase).viewModelProviders()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only the composeView of the inflated binding is returned as the fragment's view.
        return CallbackTarget.inflate(inflater, container).composeView.apply {
            setContent {
                OzonTheme {
                    // The view model is created lazily, the first time this content composes and
                    // the bound reference is taken.
                    RegistrationErrorDialogScreen(onAction = viewModel::onAction)
                }
            }
        }
    }
}

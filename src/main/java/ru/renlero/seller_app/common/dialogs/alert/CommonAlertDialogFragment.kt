/*
 * Shows the common alert dialog as a DialogFragment whose whole view is a Compose tree drawn from
 * the ViewModel's state flow. Screen actions go straight to the ViewModel's onAction. Once the
 * view exists, the fragment passes the ViewModel its hashCode as a lifecycle key. The ViewModel
 * lives in this fragment's own store and is built by a factory taken from the
 * CommonDialogsComponentKey injection component.
 */
package ru.renlero.seller_app.common.dialogs.alert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import commondialogs.CommonDialogsComponentKey
import databinding.ComposeViewBinding
import injection.InjectionRegistry
import kotlin.LazyThreadSafetyMode
import ru.renlero.seller_app.core.ui.utils.hideKeyboard
import ru.renlero.uikit.theme.OzonTheme
import viewmodel.ViewModelFactory
import viewmodel.ViewModelFactoryProvider

class CommonAlertDialogFragment : DialogFragment() {
    // ViewModel is created by the factory of the dialog's injection component and stored in this fragment
    val viewModel: CommonAlertDialogViewModel by run {
        // The fragment is its own store owner, so the ViewModel is scoped to this dialog rather
        // than to the hosting activity.
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        val owner by lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        // The component lookup and the cast to ViewModelFactoryProvider run only on first access
        // to viewModel, and a component of another type throws ClassCastException at that point.
        createViewModelLazy(
            viewModelClass = CommonAlertDialogViewModel::class,
            storeProducer = { owner.viewModelStore },
            extrasProducer = {
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            },
            factoryProducer = {
                val component = InjectionRegistry.getComponent(this, CommonDialogsComponentKey) as ViewModelFactoryProvider
                ViewModelFactory(component.viewModelProviders())
            },
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val composeView = ComposeViewBinding.inflate(inflater, container).root as ComposeView
        composeView.setContent {
            OzonTheme {
                // collectAsState starts from a default-constructed view state until the flow
                // emits, so the screen can draw before any data arrives.
                CommonAlertDialogScreen(
                    viewState = viewModel.stateFlow.collectAsState(CommonAlertDialogViewState()).value,
                    listener = viewModel::onAction,
                )
            }
        }
        return composeView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // hashCode identifies this fragment instance, so a recreated dialog hands the ViewModel a
        // different key.
        viewModel.setScreenLifecycleKey(hashCode())
    }
}

@Composable
private fun CommonAlertDialogPreview() {
    OzonTheme {
        CommonAlertDialogScreen(
            viewState = CommonAlertDialogViewState(),
            listener = { },
        )
    }
}

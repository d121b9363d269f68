/*
 * Hosts the link-input dialog in Compose, feeding it the arguments from navigation. onCreate reads
 * the screen arguments, stores the key argument, and passes the full argument set to the view
 * model as its first action. The view model is created lazily in this fragment's own store, with a
 * factory built from the providers of a component that the injector finds. The composable content
 * collects the view model's state and sends each user action back to onAction. Two previews show
 * the screen with default state and with isVideo set.
 */
package ru.renlero.seller.products.editCreate.media.presentation.pickFromYandex

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.android.gms.internal.mlkit_common.AppHelpers
import injection.Injector
import kotlin.LazyThreadSafetyMode
import kotlin.properties.Delegates
import ru.renlero.seller.products.editCreate.media.presentation.pickFromYandex.widgets.PickFromYandexScreen as pickFromYandexScreen
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import ru.renlero.uikit.theme.OzonTheme
import app.screens.PickFromYandexScreen
import viewmodel.ViewModelComponent
import viewmodel.ViewModelFactory

class PickFromYandexDialogFragment : ComposeDialogFragment<PickFromYandexViewState, PickFromYandexAction>() {

    /**
     * Reading key before onCreate assigns it throws IllegalStateException, and only this class can
     * set it.
     */
    var key: String by Delegates.notNull()
        private set

    private val arguments = navArgs(PickFromYandexScreen)

    /**
     * This builds the same lazy delegate as the usual viewModels() helper, with a custom factory.
     * The view model is first created when onCreate touches it.
     */
    override val viewModel: PickFromYandexViewModel by run {
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        createViewModelLazy(
            PickFromYandexViewModel::class,
            storeProducer = { owner.value.viewModelStore },
            extrasProducer = {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            },
            factoryProducer = {
                // The view model factory comes from the component bound to this fragment
                val component = Injector.Default.findComponent(this, AppHelpers.productsComponentKey) as ViewModelComponent
                ViewModelFactory(component.viewModelProviders())
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments.value
        key = args.getArg(args.screen.keyArg)

        // The view model outlives a recreated fragment, so it can get ArgumentsTaken again after a
        // configuration change.
        viewModel.onAction(PickFromYandexAction.ArgumentsTaken(arguments.value))
    }

    @Composable
    override fun ScreenWrapper() {
        val state = viewModel.stateFlow.collectAsState()
        pickFromYandexScreen(state.value, viewModel::onAction)
    }

}

@Preview
@Composable
fun PickFromYandexScreenImagesPreview() {
    OzonTheme {
        // The empty lambda drops every action, so the preview only renders state.
        pickFromYandexScreen(PickFromYandexViewState()) {}
    }
}

@Preview
@Composable
fun PickFromYandexScreenVideosPreview() {
    OzonTheme {
        pickFromYandexScreen(PickFromYandexViewState(isVideo = true)) {}
    }
}

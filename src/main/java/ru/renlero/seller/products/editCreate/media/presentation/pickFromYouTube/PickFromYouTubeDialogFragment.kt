/*
 * Shows a Compose dialog whose view model is created lazily from a factory built on the products
 * component's view model providers. In onCreate the navigation arguments are passed to the view
 * model as an ArgumentsTaken action. The composable content collects the view model's state and
 * gives it to the screen widget, with onAction as the callback for user input.
 */
package ru.renlero.seller.products.editCreate.media.presentation.pickFromYouTube

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.gms.internal.mlkit_common.AppHelpers
import injection.Injector
import ru.renlero.seller.products.editCreate.media.presentation.pickFromYouTube.widgets.PickFromYouTubeScreen
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import viewmodel.ViewModelComponent
import viewmodel.ViewModelFactory

class PickFromYouTubeDialogFragment :
    ComposeDialogFragment<PickFromYouTubeViewState, PickFromYouTubeAction>() {

    // The factory is built from the view model providers of the component found for this fragment
    override val viewModel: PickFromYouTubeViewModel by createViewModelLazy(
        PickFromYouTubeViewModel::class,
        { viewModelStore },
        factoryProducer = {
            val providers = (Injector.Default.findComponent(this, AppHelpers.productsComponentKey) as ViewModelComponent)
                .viewModelProviders()
            ViewModelFactory(providers)
        },
    )

    /**
     * Read lazily from the navigation arguments for this screen; the first access happens in
     * onCreate.
     */
    private val args by navArgs(app.screens.PickFromYouTubeScreen)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every onCreate, including recreation, so the view model kept in
        // viewModelStore gets the arguments again.
        viewModel.onAction(PickFromYouTubeAction.ArgumentsTaken(args))
    }

    @Composable
    override fun ScreenWrapper() {
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
        // updates pause while the dialog is not visible.
        val state: PickFromYouTubeViewState by viewModel.stateFlow.collectAsStateWithLifecycle()
        PickFromYouTubeScreen(
            state,
            viewModel::onAction,
        )
    }
}

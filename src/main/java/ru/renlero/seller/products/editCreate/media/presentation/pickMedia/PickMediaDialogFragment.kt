/*
 * Hosts the pick-media menu as a Compose dialog and ties it to its view model. The view model
 * comes from a factory built on the view model providers of a component that the injector finds
 * for this fragment. The navigation arguments are passed to the view model in onCreate. The
 * composable content renders the view model's state and hands back its onAction, so every menu tap
 * returns to that same view model.
 */
package ru.renlero.seller.products.editCreate.media.presentation.pickMedia

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import com.google.android.gms.internal.mlkit_common.AppHelpers
import injection.Injector
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import app.screens.PickMediaScreen
import viewmodel.ViewModelComponent
import viewmodel.ViewModelFactory

internal class PickMediaDialogFragment :
    ComposeDialogFragment<PickMediaViewState, PickMediaAction>() {

    // The factory is built from the view model providers registered for this fragment
    override val viewModel: PickMediaViewModel by viewModels(
        factoryProducer = {
            val providers = (Injector.Default.findComponent(this, AppHelpers.productsComponentKey) as ViewModelComponent)
                .viewModelProviders()
            ViewModelFactory(providers)
        }
    )

    private val args by navArgs(PickMediaScreen)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, so after recreation the surviving view model receives the
        // arguments again.
        viewModel.onAction(PickMediaAction.OnArgsTaken(args))
    }

    @Composable
    override fun ScreenWrapper() {
        // Collecting the state makes the screen recompose whenever the view model emits new state.
        val state by viewModel.state.collectAsState()
        PickMediaScreen(state, viewModel::onAction)
    }
}

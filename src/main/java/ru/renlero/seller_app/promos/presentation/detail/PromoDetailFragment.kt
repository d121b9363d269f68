/*
 * Shows the promo detail screen in a fragment, taking its view model from the injected factory and
 * giving it the navigation arguments in onCreate, before the screen composes.
 */
package ru.renlero.seller_app.promos.presentation.detail

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.AppViewModelFactory
import ru.renlero.seller_app.core.base.ComposeFragment

class PromoDetailFragment(
    appViewModelFactory: AppViewModelFactory,
) : ComposeFragment<PromoDetailState, PromoDetailAction>() {

    override val viewModel by viewModels<PromoDetailViewModel> { appViewModelFactory }

    private val args by navArgs<PromoDetailArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned before composition so the Retry branch below can read the id.
        viewModel.arguments = args
    }

    @Composable
    override fun ScreenWrapper() {
        // collectAsState recomposes the screen on each new view model state.
        PromoDetailScreen(
            state = viewModel.state.collectAsState().value,
            onAction = {
                when (it) {
                    PromoDetailAction.Reload -> viewModel.reload()
                    PromoDetailAction.Retry -> {
                        val id = viewModel.arguments.id
                        // Only Reload and Retry are handled; every other action is ignored.
                        viewModel.loadDetailInfo(id, refreshPage = true)
                    }
                    else -> Unit
                }
            }
        )
    }
}

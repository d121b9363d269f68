/*
 * Shows one photo, filling the screen below a back-navigation bar. On creation the fragment reads
 * its IxteRixScreen arguments and passes them to IxteRixViewModel as OnArgsTaken, because the view
 * model gets the photo URL only this way. The composable then collects the view model's state flow
 * and redraws whenever it changes. A back press goes to the view model as Close, so the router
 * there decides how to leave.
 */
package ru.renlero.seller.returns.detail.dalreMex.photoScreen.presentation

import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import ui.layout.attr.injectViewModel
import ixterix.IxteRixState
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.uikit.widgets.AsyncImageBasic
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithBack
import app.navigation.screens.IxteRixScreen

internal class IxteRixFragment : ComposeFragment<IxteRixState, IxteRixAction>() {

    override val viewModel: IxteRixViewModel by injectViewModel()
    private val args: ScreenArgs<IxteRixScreen> by navArgs(IxteRixScreen)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every onCreate, including recreation, so the view model receives the URL
        // again each time the fragment is rebuilt.
        viewModel.onAction(IxteRixAction.OnArgsTaken(args = args))
    }

    @Composable
    override fun renderContent() {
        val state by viewModel.stateFlow.collectAsState()
        Column(
            modifier = Modifier
        ) {
            NavigationBarWithBack(
                onBack = { viewModel.onAction(action = IxteRixAction.Close) }
            )
            // While photo is still null, only the navigation bar is drawn.
            state.photo?.let { photo ->
                AsyncImageBasic(modifier = Modifier.fillMaxSize(), imageModel = photo.url)
            }
        }
    }
}

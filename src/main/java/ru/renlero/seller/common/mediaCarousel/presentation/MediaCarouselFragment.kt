/*
 * Hosts the media carousel screen in a Compose fragment. It resolves the view model from a
 * registered component, feeds the view model's state flow into MediaCarouselScreen, and sends the
 * screen's actions back through onAction. Video players kept in the cache that is handed to the
 * screen are released when the view is destroyed.
 */
package ru.renlero.seller.common.mediaCarousel.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import components.MediaCarouselComponentKey
import injection.ComponentHolder
import player.PostingCache
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.ui.utils.addBackPressedCallback
import viewmodel.ViewModelComponent
import viewmodel.ViewModelFactory

class MediaCarouselFragment : ComposeFragment<MediaCarouselViewState, MediaCarouselAction>() {

    // The factory is built from the view model providers of the component registered for this screen
    private val carouselViewModel by viewModels<MediaCarouselViewModel> {
        val component = ComponentHolder.get(this, MediaCarouselComponentKey) as ViewModelComponent
        ViewModelFactory(component.viewModelProviders())
    }

    val disposables = PostingCache()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // System back becomes Dismiss, the same action that the dismiss click sends.
        addBackPressedCallback {
            carouselViewModel.onAction(MediaCarouselAction.Dismiss)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Each player in the cache that was passed to MediaCarouselScreen is released once the
        // view is gone.
        disposables.players.forEach { (_, player) -> player.release() }
    }

    override val viewModel: MediaCarouselViewModel
        get() = carouselViewModel

    @Composable
    override fun ScreenWrapper() {
        // This default state is shown until the flow emits its first value.
        val state by carouselViewModel.stateFlow.collectAsState(MediaCarouselViewState())
        MediaCarouselScreen(state, disposables, carouselViewModel::onAction)
    }
}

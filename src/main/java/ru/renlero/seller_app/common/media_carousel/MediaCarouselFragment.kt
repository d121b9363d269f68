/*
 * Shows a full-screen media carousel in Compose, with a YouTube player view for video items. The
 * fragment gets its view model from the injected factory and passes tintStatusBarColors a callback
 * that sends Init. It renders MediaCarouselScreen from the view model's state flow. The screen
 * reports the player view through onPlayer, and the fragment keeps that reference so it can
 * release the player on pause, on view destruction and on destruction.
 */
package ru.renlero.seller_app.common.media_carousel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import ru.renlero.seller_app.common.util.tintStatusBarColors
import ru.renlero.seller_app.core.base.AppViewModelFactory
import ru.renlero.seller_app.core.base.ComposeFragment

class MediaCarouselFragment(
    appViewModelFactory: AppViewModelFactory
) : ComposeFragment<MediaCarouselState, MediaCarouselAction>() {

    override val viewModel: MediaCarouselViewModel by viewModels { appViewModelFactory }

    /**
     * Stays null until onPlayer is first invoked from the pager, so each release call below is
     * skipped while no player exists.
     */
    private var youTubePlayer: YouTubePlayerView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        tintStatusBarColors { viewModel.onAction(MediaCarouselAction.Init) }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @Composable
    override fun ScreenWrapper() {
        // collectAsState starts from a default MediaCarouselState, so the first frame draws that
        // state until the flow emits.
        MediaCarouselScreen(
            state = viewModel.state.collectAsState(MediaCarouselState()).value,
            onAction = viewModel::onAction,
            onPlayer = { youTubePlayer = it }
        )
    }

    override fun onDestroyView() {
        youTubePlayer?.release()
        super.onDestroyView()
    }

    override fun onPause() {
        youTubePlayer?.release()
        super.onPause()
    }

    override fun onDestroy() {
        youTubePlayer?.release()
        super.onDestroy()
    }

}

@Composable
fun MediaCarouselScreen(
    state: MediaCarouselState,
    onAction: (MediaCarouselAction) -> Unit,
    onPlayer: (YouTubePlayerView) -> Unit
) {
    // The composable returns early and draws nothing until both selectedMediaUrl and media are
    // non-null.
    val selectedMediaUrl = state.selectedMediaUrl ?: return
    val media = state.media ?: return
    OzonSellerTheme {
        // The page index starts at 0 and is kept across recompositions. MediaPager writes it and
        // the top bar reads it, so a page change redraws the top bar.
        val currentPage = remember { mutableStateOf(0) }
        Scaffold(
            content = {
                MediaPager(
                    media = media,
                    selectedMediaUrl = selectedMediaUrl,
                    onPageChanged = { currentPage.value = it },
                    onPlayer = onPlayer
                )
            },
            topBar = {
                MediaCarouselTopBar(
                    currentPage = currentPage.value,
                    onCloseClick = { onAction(MediaCarouselAction.Init) }
                )
            }
        )
    }
}

/*
 * Hosts the review media preview. The fragment passes its navigation arguments to a factory-built
 * view model and draws a Compose screen from that view model's LiveData state. The screen's Play
 * and Close actions return through one callback. Play starts playback with the view model's
 * context and listener, and on failure writes an error into the state and schedules its reset on
 * the view model's timer. Close clears the shared player holder and then calls onClose.
 */
package ru.renlero.seller_app.reviews.presentation.media_preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import com.google.android.exoplayer2.ExoPlaybackException
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.base.AppViewModelFactory
import ru.renlero.seller_app.core.base.BaseFragment
import ru.renlero.seller_app.databinding.FragmentReviewMediaBinding
import ru.renlero.uikit.theme.OzonTheme
import video.playVideo

/**
 * The factory arrives through the constructor, so the default no-arg fragment instantiation cannot
 * create this class.
 */
class ReviewMediaFragment(
    appViewModelFactory: AppViewModelFactory
) : BaseFragment() {

    /**
     * Parsed lazily from the fragment's arguments on first access.
     */
    private val navArgs by navArgs<ReviewMediaFragmentArgs>()

    /**
     * Scoped to this fragment and built by the injected factory.
     */
    override val viewModel: ReviewMediaViewModel by viewModels { appViewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Assigned on every onCreate, including after recreation.
        viewModel.args = navArgs
    }

    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentReviewMediaBinding.inflate(inflater, container, false).apply {
            // Keeps the composition until the view tree's lifecycle is destroyed, not merely until
            // the view detaches.
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            composeView.setContent {
                OzonTheme {
                    // Null until the LiveData emits, so the screen receives a nullable state.
                    val state by viewModel.stateLiveData.observeAsState()

                    ReviewMediaScreen(
                        state = state,
                        onAction = { action ->
                            when (action) {
                                is ReviewMediaAction.Play -> {
                                    // Playback errors that are ExoPlaybackException get a
                                    // localized message, and any other error uses its own message.
                                    playVideo(
                                        viewModel.context,
                                        action.url,
                                        viewModel.playerListener
                                    ) { error ->
                                        val message = when (error.throwable) {
                                            is ExoPlaybackException -> viewModel.context.getString(R.string.error_cant_play_video)
                                            else -> error.message
                                        }
                                        // The whole state is read, copied with the error shown,
                                        // and written back.
                                        viewModel.state = viewModel.state.let { it.copy(error = it.error.show(message)) }
                                        // Reset the shown error once the timer fires
                                        viewModel.errorTimer.schedule {
                                            // A positional copy clears the error, passing false as
                                            // its first argument.
                                            viewModel.state = viewModel.state.let { it.copy(error = it.error.copy(false, "", null)) }
                                        }
                                    }
                                }

                                is ReviewMediaAction.Close -> {
                                    // The holder no longer references a player by the time onClose
                                    // runs.
                                    viewModel.playerHolder.player = null
                                    viewModel.onClose()
                                }
                            }
                        }
                    )
                }
            }
        }
    }
}

/*
 * Drives the review media screen from two inputs: the review held in shared in-memory state and
 * the media URL in the navigation arguments. When the screen is marked ready, it builds the first
 * view state from both. After that, an action either clears the shared selection and closes the
 * screen, or turns a playback error into a message queued as a side effect on a new state.
 */
package ru.renlero.seller.reviewsAndQuestions.mediaPreview.presentation

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.MutableLiveData
import com.google.android.exoplayer2.ExoPlaybackException
import app.reviews.state.SelectedReviewState
import ru.renlero.seller.reviewsAndQuestions.core.navigation.ReviewMediaScreen
import ru.renlero.seller.reviewsAndQuestions.master.presentation.ReviewsScreenState
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.LateInitProperty
import ru.renlero.seller_app.core.android.api.navigation.fragment.NavArgs
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.logAndUnwrapException
import app.core.time.UiText
import javax.inject.Inject

class ReviewMediaViewModel @Inject constructor(
    private val screenRouter: ScreenRouter,
    private val reviewDetailInMemoryStorage: SelectedReviewState,
) : FlowViewModel<ReviewMediaViewState, ReviewMediaAction>(ReviewMediaViewState()) {

    override val screenName = "review_media"

    init {
        MutableLiveData<Any>()
    }

    /**
     * The fragment sets this in onCreate, and only markScreenReady reads it.
     */
    var arguments: NavArgs<*> by LateInitProperty("Аргументы не переданы")

    override fun screenName(): String = screenName

    override fun markScreenReady() {
        super.markScreenReady()

        val reviewDetail = reviewDetailInMemoryStorage.selected

        val args = arguments
        // The key comes from the ReviewMediaScreen descriptor, so a screen of any other type makes
        // this cast throw.
        val selectedMediaUrl = args
            .getRequiredArg<String>((args.screen as ReviewMediaScreen).selectedMediaUrlArgument)

        viewState = ReviewMediaViewState(
            reviewDetail = reviewDetail,
            selectedMediaUrl = selectedMediaUrl,
        )
    }

    override fun onAction(action: ReviewMediaAction) {
        when (action) {
            is ReviewMediaAction.Close -> {
                // Clears the shared selection before leaving, so the stored review does not
                // outlive this screen.
                reviewDetailInMemoryStorage.selected = null

                screenRouter.close()
            }
            is ReviewMediaAction.MediaPlayError -> {
                val unwrapped = logAndUnwrapException(screenName, action.error)

                // Player errors and network errors map to fixed texts. Any other error shows its
                // own message, or a generic text when its message is null.
                val message = when (unwrapped) {
                    is ExoPlaybackException -> UiText.ResourceText(R.string.error_cant_play_video)

                    is NetworkException -> UiText.ResourceText(R.string.error_no_internet)

                    else -> unwrapped.message?.let { UiText.PlainText(it) }
                        ?: UiText.ResourceText(R.string.error_app_unknown)
                }

                // A new state replaces the old one and keeps the review and URL. The side-effect
                // list holds only this message, so any earlier unconsumed entries are dropped.
                viewState.let { state ->
                    viewState = ReviewMediaViewState(
                        reviewDetail = state.reviewDetail,
                        selectedMediaUrl = state.selectedMediaUrl,
                        sideEffects = mutableStateListOf(ReviewsScreenState(message)),
                    )
                }
            }
        }
    }
}

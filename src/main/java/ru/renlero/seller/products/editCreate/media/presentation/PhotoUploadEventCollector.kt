package ru.renlero.seller.products.editCreate.media.presentation

import kotlinx.coroutines.flow.FlowCollector
import ru.renlero.seller.products.editCreate.media.domain.useCase.MediaValidationState
import ru.renlero.seller.products.editCreate.media.presentation.model.MediaState
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.network.ServerException
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.toNetworkError
import app.core.time.UiText

internal class PhotoUploadEventCollector(
    private val viewModel: MediaViewModel,
) : FlowCollector<MediaValidationState> {
    /**
     * Maps each upload event onto the view state. Every branch reads viewState2 fresh, so it
     * builds on the latest state.
     */
    override suspend fun emit(value: MediaValidationState) {
        when (value) {
            is MediaValidationState.Failure -> {
                val errorVO = value.throwable.toNetworkError()
                val state = viewModel.viewState2
                // Network failures and 5xx responses are final errors that keep isLoading true.
                // Every other failure is non-final with isLoading false and the generic media
                // message.
                val newState = when (errorVO) {
                    is NetworkException ->
                        state.updateMediaItem(
                            id = value.id,
                            isLoading = true,
                            error = UiText.ResourceText(id = R.string.edit_media_error_video_subtitle_two_button),
                            isFinalError = true,
                        )

                    is ServerException.Unknown -> {
                        // The range is inclusive: 500 and 599 are both treated as server errors,
                        // while 404, for example, falls to the generic branch.
                        when (errorVO.httpCode) {
                            in 500..599 -> state.updateMediaItem(
                                id = value.id,
                                isLoading = true,
                                error = UiText.ResourceText(id = R.string.edit_media_error_detail_500code),
                                isFinalError = true,
                            )

                            else ->
                                state.updateMediaItem(
                                    id = value.id,
                                    isLoading = false,
                                    error = UiText.ResourceText(id = R.string.edit_media_error_media_subtitle),
                                    isFinalError = false,
                                )
                        }
                    }

                    else ->
                        state.updateMediaItem(
                            id = value.id,
                            isLoading = false,
                            error = UiText.ResourceText(id = R.string.edit_media_error_media_subtitle),
                            isFinalError = false,
                        )
                }
                viewModel.viewState = newState
            }

            is MediaValidationState.Idle -> {
                val state = viewModel.viewState2
                // Idle returns the mode to Empty and recomputes the edit flag.
                viewModel.viewState =
                    state.copy(
                        mode = MediaLoadState.Empty,
                    ).withCanEdit()
            }
            is MediaValidationState.Loading -> {
                val id = value.id
                val state = viewModel.viewState2
                if (state.canEdit) {
                    // The reset comes first so it does not clear the action mark set on the next
                    // line.
                    viewModel.viewState = state.reset()
                }
                viewModel.viewState = (viewModel.viewState2 as MediaViewState).updateMediaItemAction(actionID = id)
            }
            is MediaValidationState.Pause -> {
                val id = value.id
                val state = viewModel.viewState2
                // The id is matched against the colour sample, then the video cover, then photos,
                // then videos. The photo and video updates return null when the id is not in their
                // list, and an unknown id leaves the state unchanged. A paused item becomes Ready
                // with its url cleared.
                viewModel.viewState =
                    if (id == state.colorSample?.id) {
                        state.updateColorSample(
                            mediaState = MediaState.Ready,
                            url = null,
                        )
                    } else if (id == state.videoCover?.id) {
                        state.updateVideoCover(
                            mediaState = MediaState.Ready,
                            url = null,
                        )
                    } else {
                        state.updatePhotoItem(
                            mediaState = MediaState.Ready,
                            id = id,
                            url = null,
                        ) ?: state.updateVideoItem(
                            mediaState = MediaState.Ready,
                            id = id,
                            url = null,
                        ) ?: state
                    }
            }
            is MediaValidationState.ValidateResult.ValidateFailure -> {
                val state = viewModel.viewState2
                viewModel.viewState =
                    state.updateMediaItem(
                        id = value.id,
                        isLoading = false,
                        error = UiText.ResourceText(id = value.validationError.messageRes),
                        isFinalError = false,
                    )
            }
            is MediaValidationState.ValidateResult.ValidateComplete -> {
                val id = value.id
                val url = value.url
                val state = viewModel.viewState2
                // Uses the same lookup order as Pause. Videos end in MediaState.Empty and
                // everything else in Initial, both keeping the returned url.
                viewModel.viewState = if (value.isVideo) {
                    if (id == state.colorSample?.id) {
                        state.updateColorSample(
                            mediaState = MediaState.Empty,
                            url = url,
                        )
                    } else if (id == state.videoCover?.id) {
                        state.updateVideoCover(
                            mediaState = MediaState.Empty,
                            url = url,
                        )
                    } else {
                        state.updatePhotoItem(
                            mediaState = MediaState.Empty,
                            id = id,
                            url = url,
                        ) ?: state.updateVideoItem(
                            mediaState = MediaState.Empty,
                            id = id,
                            url = url,
                        ) ?: state
                    }
                } else {
                    if (id == state.colorSample?.id) {
                        state.updateColorSample(
                            mediaState = MediaState.Initial,
                            url = url,
                        )
                    } else if (id == state.videoCover?.id) {
                        state.updateVideoCover(
                            mediaState = MediaState.Initial,
                            url = url,
                        )
                    } else {
                        state.updatePhotoItem(
                            mediaState = MediaState.Initial,
                            id = id,
                            url = url,
                        ) ?: state.updateVideoItem(
                            mediaState = MediaState.Initial,
                            id = id,
                            url = url,
                        ) ?: state
                    }
                }
            }
        }
    }
}

/*
 * Turns each media upload and validation event into a new media view state for the view model.
 * Every branch reads the current state from viewModel.viewState2, builds a changed copy through
 * the state's update helpers and assigns it to viewModel.viewState. Events find their target by
 * id: the color sample first, then the video cover, then photo items and last video items.
 * Failures are split into reloadable server errors and non-reloadable media errors, each with its
 * own message.
 */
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
     * Every branch ends with a write to viewState, and the Loading branch may write twice.
     */
    override suspend fun emit(value: MediaValidationState) {
        when (value) {
            is MediaValidationState.Failure -> {
                // The throwable is mapped first so that the when below can choose by error type:
                // NetworkException and 5xx answers become reloadable server errors, and anything
                // else becomes a plain media error with no reload.
                val errorVO = value.throwable.toNetworkError()
                val state = viewModel.viewState2
                val newState = when (errorVO) {
                    is NetworkException ->
                        state.updateMediaItem(
                            id = value.id,
                            canReload = true,
                            message = UiText.ResourceText(resId = R.string.edit_media_error_video_subtitle_two_button),
                            isServerError = true,
                        )

                    is ServerException.Unknown -> {
                        // Only the status code separates the outcomes here: an httpCode of 503
                        // lies in 500..599 and gets the reloadable 500code message, while 404
                        // falls to else and gets the same non-reloadable message as an
                        // unrecognised error type.
                        when (errorVO.httpCode) {
                            in 500..599 -> state.updateMediaItem(
                                id = value.id,
                                canReload = true,
                                message = UiText.ResourceText(resId = R.string.edit_media_error_detail_500code),
                                isServerError = true,
                            )

                            else ->
                                state.updateMediaItem(
                                    id = value.id,
                                    canReload = false,
                                    message = UiText.ResourceText(resId = R.string.edit_media_error_media_subtitle),
                                    isServerError = false,
                                )
                        }
                    }

                    else ->
                        state.updateMediaItem(
                            id = value.id,
                            canReload = false,
                            message = UiText.ResourceText(resId = R.string.edit_media_error_media_subtitle),
                            isServerError = false,
                        )
                }
                viewModel.viewState = newState
            }

            is MediaValidationState.Idle -> {
                val state = viewModel.viewState2
                viewModel.viewState =
                    state.copy(
                        mode = MediaLoadState.Empty,
                    ).withCanEdit()
            }
            is MediaValidationState.Loading -> {
                val id = value.id
                val state = viewModel.viewState2
                // The reset runs only when the state reports canEdit; otherwise the item action is
                // applied to the state as it is.
                if (state.canEdit) {
                    viewModel.viewState = state.reset()
                }
                // Reads viewState2 again instead of reusing the earlier snapshot, and needs the
                // cast to MediaViewState to reach updateMediaItemAction.
                viewModel.viewState = (viewModel.viewState2 as MediaViewState).updateMediaItemAction(id = id)
            }
            is MediaValidationState.Pause -> {
                val id = value.id
                val state = viewModel.viewState2
                viewModel.viewState =
                    if (id == state.colorSample?.id) {
                        state.updateColorSample(
                            state = MediaState.Ready,
                            path = null,
                        )
                    } else if (id == state.videoCover?.id) {
                        state.updateVideoCover(
                            state = MediaState.Ready,
                            path = null,
                        )
                    } else {
                        // Both helpers return a nullable state: a null from updatePhotoItem falls
                        // through to updateVideoItem, and a null from that keeps state unchanged.
                        state.updatePhotoItem(
                            state = MediaState.Ready,
                            id = id,
                            path = null,
                        ) ?: state.updateVideoItem(
                            state = MediaState.Ready,
                            id = id,
                            path = null,
                        ) ?: state
                    }
            }
            is MediaValidationState.ValidateResult.ValidateFailure -> {
                val state = viewModel.viewState2
                viewModel.viewState =
                    state.updateMediaItem(
                        id = value.id,
                        canReload = false,
                        message = UiText.ResourceText(resId = value.validationError.textId),
                        isServerError = false,
                    )
            }
            is MediaValidationState.ValidateResult.ValidateComplete -> {
                val id = value.id
                val url = value.url
                val state = viewModel.viewState2
                // The URL is stored with MediaState.Empty for videos and MediaState.Initial for
                // other media, and the target is found in the same order as in Pause.
                viewModel.viewState = if (value.isVideo) {
                    if (id == state.colorSample?.id) {
                        state.updateColorSample(
                            state = MediaState.Empty,
                            path = url,
                        )
                    } else if (id == state.videoCover?.id) {
                        state.updateVideoCover(
                            state = MediaState.Empty,
                            path = url,
                        )
                    } else {
                        state.updatePhotoItem(
                            state = MediaState.Empty,
                            id = id,
                            path = url,
                        ) ?: state.updateVideoItem(
                            state = MediaState.Empty,
                            id = id,
                            path = url,
                        ) ?: state
                    }
                } else {
                    if (id == state.colorSample?.id) {
                        state.updateColorSample(
                            state = MediaState.Initial,
                            path = url,
                        )
                    } else if (id == state.videoCover?.id) {
                        state.updateVideoCover(
                            state = MediaState.Initial,
                            path = url,
                        )
                    } else {
                        state.updatePhotoItem(
                            state = MediaState.Initial,
                            id = id,
                            path = url,
                        ) ?: state.updateVideoItem(
                            state = MediaState.Initial,
                            id = id,
                            path = url,
                        ) ?: state
                    }
                }
            }
        }
    }
}

/*
 * Imports photos picked from Yandex storage into the edit-media state and handles import failures.
 * The requested count depends on single mode or the space left. Each result becomes an Idle added
 * photo, and the screen mode is recomputed from upload states. Network failures go to a
 * network-error state; other failures show an error popup unless loading.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_media

import errors.handleError
import media.PhotoVO
import media.UploadState
import ru.renlero.seller_app.common.util.NetworkException
import ru.renlero.seller_app.core.ui.compose.widget.PopupState

private suspend fun (EditMediaViewModel).pickYandexDone(yandexPath: String) {
    // Single mode takes one photo, otherwise the rest up to 15 photos in total
    val count = if (isSingleMode) 1 else 15 - state.photos.size
    // With 4 photos already present, 11 are requested here.
    uploadMediaFromYandexUseCase.execute(count, yandexPath)
        .onSuccess { processedYandex ->
            val photos = processedYandex.map { yandex ->
                PhotoVO.Added(uploadState = UploadState.Idle, uri = yandex.path)
            }

            if (isSingleMode) {
                // Single mode keeps only the first result.
                setState(state.addPhoto(photo = photos[0]))
            } else {
                val allPhotos = state.photos + photos
                // New photos are Idle, so LOADING comes only from photos that were already
                // uploading.
                setState(
                    state.copy(
                        mode = if (allPhotos.any { it.uploadState == UploadState.Uploading }) EditMediaStates.LOADING
                        else EditMediaStates.CONTENT,
                        photos = allPhotos
                    )
                )
            }
        }
        .onFailure { throwable ->
            errorHandler.handleError(throwable) { error ->
                if (error.throwable is NetworkException) {
                    setState(state.withNetworkError())
                } else {
                    // While LOADING, the state is returned unchanged and the Yandex popup stays as
                    // it was.
                    setState(
                        if (state.mode != EditMediaStates.LOADING) {
                            state.copy(
                                errorPopup = PopupState.SHOWN,
                                yandexPopup = PopupState.HIDDEN
                            )
                        } else {
                            state
                        }
                    )
                    // The hiding callback is posted even when the popup was not shown.
                    popupEvents.post {
                        setState(state.copy(errorPopup = PopupState.HIDDEN))
                    }
                }
            }
        }
}

/*
 * Mirrors upload events from uploadMediaTarget into the edit-media state, suspending while the
 * events flow is collected. Each event updates the selected photo when its id matches, or
 * otherwise the listed photo with that id. Start and finish events set Uploading and Idle.
 * Failures go through the error handler: network errors replace the state with a network error,
 * and others mark the photo Failed.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_media

import errors.handleError
import media.UploadState
import ru.renlero.seller_app.common.util.NetworkException
import ru.renlero.seller_app.products.presentation.detail.edit_media.upload_media.UploadMediaEvent

private suspend fun (EditMediaViewModel).`subscribeToChanges`() {
    // With a null target nothing is collected and the call returns at once.
    uploadMediaTarget?.changes()?.collect { event ->
        when (event) {
            is UploadMediaEvent.Finished -> {
                setState(
                    if (event.id == state.selectedPhoto?.id) {
                        state.withSelectedState(uploadState = UploadState.Idle)
                    } else {
                        state.withPhotoState(uploadState = UploadState.Idle, id = event.id)
                    }
                )
            }
            is UploadMediaEvent.Started -> {
                setState(
                    if (event.id == state.selectedPhoto?.id) {
                        state.withSelectedState(uploadState = UploadState.Uploading)
                    } else {
                        state.withPhotoState(uploadState = UploadState.Uploading, id = event.id)
                    }
                )
            }
            is UploadMediaEvent.Failed -> {
                errorHandler.handleError(event.throwable) { error ->
                    if (error.throwable is NetworkException) {
                        setState(state.withNetworkError())
                    } else {
                        setState(
                            if (event.id == state.selectedPhoto?.id) {
                                state.withSelectedState(uploadState = UploadState.Failed())
                            } else {
                                state.withPhotoState(uploadState = UploadState.Failed(), id = event.id)
                            }
                        )
                        // Called only on the non-network failure path, after the Failed state is
                        // set.
                        notifyStateChanged()
                    }
                }
            }
        }
    }
}

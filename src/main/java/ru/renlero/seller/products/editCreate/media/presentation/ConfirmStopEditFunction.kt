/*
 * Discards unsaved media edits on a bound MediaViewModel: it restores photoList, videoList,
 * videoCover and colorSample from the lastSaved fields, then calls commitReorder and marks the
 * state editable.
 */
package ru.renlero.seller.products.editCreate.media.presentation

import kotlin.jvm.internal.FunctionReferenceImpl

/** Adapted [MediaViewModel] function reference. */
internal class ConfirmStopEditFunction(model: Any?) :
    FunctionReferenceImpl(0, model, MediaViewModel::class.java, "confirmStopEdit", "confirmStopEdit()V", 0), Function0<Any?> {
    override fun invoke() {
        val model = this.receiver as MediaViewModel

        model.setViewState(
            model.viewState.copy(
                photoList = model.lastSavedPhotos,
                videoList = model.lastSavedVideos,
                videoCover = model.lastSavedImages,
                colorSample = model.lastSavedColorSample,
            )
        )

        model.commitReorder()
        // Re-reads viewState, so the editable flag is added on top of the restored lists.
        model.setViewState(model.viewState.withCanEdit())
    }
}

/*
 * Flow collector that writes each emitted MediaViewState into the view's mediaState, so the view
 * holds the latest emission.
 */
package ru.renlero.seller.products.editCreate.media.presentation

import app.editcreate.MediaView
import kotlinx.coroutines.flow.FlowCollector

/** Adapted [MediaView.updateMedia] reference. */
internal class StateFlowCollector(private val view: MediaView) : FlowCollector<MediaViewState> {
    override suspend fun emit(value: MediaViewState) { view.mediaState = value }
}

/*
 * Feeds each event from the upload manager's eventFlow into a PhotoUploadEventCollector, and run
 * suspends while the flow is collected.
 */
package ru.renlero.seller.products.editCreate.media.presentation

internal class SubscribeToPhotoUploadEventsCoroutine(
    private val viewModel: MediaViewModel,
) {
    suspend fun run() {
        viewModel.uploadMediaManager.eventFlow.collect(
            collector = PhotoUploadEventCollector(viewModel = viewModel),
        )
    }
}

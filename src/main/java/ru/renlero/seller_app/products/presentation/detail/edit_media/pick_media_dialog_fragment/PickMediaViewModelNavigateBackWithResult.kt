/*
 * Waits 500 ms, then sends the "pick_photo_done" event.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_media.pick_media_dialog_fragment

import kotlinx.coroutines.delay

internal suspend fun PickMediaViewModel.navigateBackWithResult() {
    delay(500)
    sendEvent("pick_photo_done")
}

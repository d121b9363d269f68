/*
 * Inputs the dialog's view model handles: incoming arguments, a button click or a dismissal.
 */
package ru.renlero.seller_app.common.presentation.dialog.fullscreen_confirm

import ru.renlero.seller_app.common.presentation.dialog.fullscreen_confirm.model.FullscreenDialogDTO

sealed class FullscreenDialogEvent {
    data class OnArguments(val data: FullscreenDialogDTO) : FullscreenDialogEvent()
    /**
     * Clicks and dismissals carry only a key string.
     */
    data class OnButtonClicked(val key: String) : FullscreenDialogEvent()
    data class OnDismissed(val key: String) : FullscreenDialogEvent()
}

/*
 * Lists the screen's states. Loading, Initial, Empty and Ready are singletons, while ErrorState
 * carries a message and reload and server-error flags.
 */
package ru.renlero.seller.products.editCreate.media.presentation.model

import app.core.time.UiText

sealed class MediaState {
    object Loading : MediaState()

    object Initial : MediaState()

    object Empty : MediaState()

    data class ErrorState(
        val message: UiText,
        val canReload: Boolean,
        val isServerError: Boolean
    ) : MediaState()

    object Ready : MediaState()
}

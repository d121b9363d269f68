/*
 * Immutable screen state where every field defaults to null, giving an empty initial state that
 * the view model fills by copy.
 */
package ru.renlero.seller_app.common.dialogs.confirm

import app.core.time.UiText

data class ConfirmViewState(
    val imageId: Int? = null,
    val buttonIcon: Int? = null,
    val title: UiText? = null,
    val description: UiText? = null,
    val confirmButtonText: UiText? = null,
    val cancelButtonText: UiText? = null,
    val testDialogTag: String? = null
)

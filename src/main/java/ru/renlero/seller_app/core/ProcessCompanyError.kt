/*
 * Shows a company error as a default snackbar sent through deepLinkChannel.
 */
package ru.renlero.seller_app.core

import app.ui.model.SnackbarVO

import app.core.time.UiText

internal suspend fun SingleViewModel.processCompanyError(error: UiText) {
    deepLinkChannel.send(
        SnackbarVO.createDefault(
            text = error
        )
    )
}

/*
 * Sends a ready-made snackbar through deepLinkChannel, suspending until it is sent.
 */
package ru.renlero.seller_app.core

import app.ui.model.SnackbarVO

internal suspend fun SingleViewModel.showGlobalSnackbar(snackbar: SnackbarVO) {
    deepLinkChannel.send(snackbar)
}

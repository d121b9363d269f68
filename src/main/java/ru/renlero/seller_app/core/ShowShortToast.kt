/*
 * Sends toast text through companyEventChannel, suspending until it is sent.
 */
package ru.renlero.seller_app.core

import app.core.time.UiText

internal suspend fun SingleViewModel.showShortToast(toast: UiText) {
    companyEventChannel.send(toast)
}

/*
 * Loads menu events and posts their total, wrapped in PayloadEvent, to unreadTotalCount.
 */
package ru.renlero.seller_app.core

import ru.renlero.seller_app.core.base.PayloadEvent

internal suspend fun SingleViewModel.checkNewMenuEvents() {
    checkNewMenuEventsUseCase.load().getTotal()
        .also { unreadTotalCount.postValue(PayloadEvent(it)) }
}

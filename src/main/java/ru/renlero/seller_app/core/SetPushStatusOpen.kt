/*
 * Marks the push message with the given id as OPEN through setPushStatusUseCase.
 */
package ru.renlero.seller_app.core

import ru.renlero.seller_app.notifications.data.model.status.PushStatusEnum

internal suspend fun SingleViewModel.setPushStatusOpen(messageId: String) {
    setPushStatusUseCase.execute(messageId, PushStatusEnum.OPEN)
}

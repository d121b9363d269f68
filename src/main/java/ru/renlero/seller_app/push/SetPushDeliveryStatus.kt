/*
 * Marks the push identified by messageId as DELIVERY through the manager's status use case when
 * invoked.
 */
package ru.renlero.seller_app.push

import ru.renlero.seller_app.notifications.data.model.status.PushStatusEnum

internal class SetPushDeliveryStatus(
  private val manager: PushNotificationManagerImpl,
  private val messageId: String,
) {
  suspend operator fun invoke() = manager.setPushStatusUseCase.execute(
      messageId,
      PushStatusEnum.DELIVERY
    )
}

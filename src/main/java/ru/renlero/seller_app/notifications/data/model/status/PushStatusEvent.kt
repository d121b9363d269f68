package ru.renlero.seller_app.notifications.data.model.status

import androidx.room.Entity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Событие о статусе отправки push-нотификации
 *
 * @property messageId Идентификатор push сообщения
 * @property status Статус отправки push сообщений
 * @property eventTs Время регистрации события
 * @property sendTs Время отправки push сообщений
 */

@Entity(tableName = "PushStatus", primaryKeys = ["messageId", "status"])
@JsonClass(generateAdapter = true)
data class PushStatusEvent(
    @Json(name = "message_id") val messageId: String,
    @Json(name = "status") val status: PushStatusEnum,
    @Json(name = "event_ts") val eventTs: String,
    @Json(name = "send_ts") val sendTs: String
)

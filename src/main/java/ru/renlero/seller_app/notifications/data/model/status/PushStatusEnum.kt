package ru.renlero.seller_app.notifications.data.model.status

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Типы статусов отправки push-нотификаций
 */
@JsonClass(generateAdapter = false)
enum class PushStatusEnum {

    /** Доставка push-уведомлений */
    @Json(name = "delivery")
    DELIVERY,

    /** Открытие push-уведомлений */
    @Json(name = "open")
    OPEN

}

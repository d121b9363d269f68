package ru.renlero.seller.returns.list.master.presentation.model

import app.core.time.UiText
import java.time.LocalDateTime

/**
 * Модель возврата из списка возвратов
 * @param returnId id-идентификатор возврата
 * @param returnNumber номер возврата
 * @param statusText текст статуса
 * @param statusColor цвет  статуса
 * @param image-изображение товара
 * @param productTitle название товара
 * @param productPrice цена товара
 * @param address адрес заказа
 * @param dateGroup заголовок группы по датам возвратов
 * @param timer модель параметров таймера окончания рассмотрения
 */
data class ReturnItemVO(
    val returnId: String,
    val returnNumber: String,
    val statusColor: ReturnStatusColorVO,
    val statusText: String,
    val image: String,
    val productTitle: String,
    val productPrice: String,
    val address: String?,
    val dateGroup: UiText?,
    val timer: ReturnTimerVO?,
    val changeMoment: LocalDateTime?
) {
    /**
     * Only the status color, status text, address and timer come from the caller. Every other
     * field is a fixed literal. These are the return number, product title and price, with empty
     * returnId and image. dateGroup and changeMoment are null.
     */
    constructor(
        statusColor: ReturnStatusColorVO,
        statusText: String,
        address: String,
        timer:ReturnTimerVO
    ) : this(
        returnId = "",
        returnNumber ="29210758-R3",
        statusColor = statusColor,
        statusText = statusText,
        image = "",
        productTitle = "Человек несчастлив потому, что не знает, что он счастлив; только потому. Это всё, всё! Кто узнает, тотчас станет счастлив, сию минуту.",
        productPrice = "4 210 ₽",
        address = address,
        dateGroup = null,
        timer = timer,
        changeMoment = null
    )

}

package ru.renlero.seller.returns.list.master.presentation.model

/**
 * Модель строки фильтра возвратов
 * @param id id - единица фильтра (значение для запросов)
 * @param name название фильтра
 * @param selected признак выбора данного фильтра
 * @param index позиция итема в списке
 */
data class ReturnFilterItemVO(
    val id: Int,
    val name: String,
    val index: Int,
    val selected: Boolean
)

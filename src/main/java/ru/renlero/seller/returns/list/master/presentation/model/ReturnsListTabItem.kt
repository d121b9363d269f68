package ru.renlero.seller.returns.list.master.presentation.model

import ru.renlero.seller.returns.common.presentation.model.DeliverySchemeVO

/**
 * Модель отдельного таба схемы в табблоке
 */
data class ReturnsListTabItem(
    val name: String,
    val code: DeliverySchemeVO,
    val testTag: String?
)

package app.common

import ru.renlero.seller_app.currency.api.domain.model.CurrencyVO

/**
 * Интерфейс для форматирования цены с валютой.
 */
interface CurrencyFormatter {

    /**
     * Форматирует цену с валютой
     *
     * @param price Цена в строковом формате
     * @param currency Информация о валюте
     * @return Отформатированная строка
     */
    fun formatCurrency(price: String, currency: CurrencyVO?): String
}

package ru.renlero.seller.products.garmeZo.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Это DTO представляет информацию о товарах без индекса ценового дефекта
 *
 * @property title Заголовок блока
 * @property subtitle Подзаголовок блока
 * @property colorIndexTitle Заголовок цветового индекса
 * @property colorIndexTooltip Тултип для заголовка цветового индекса
 * @property percentagePrefix Префикс к процентному значению
 * @property percentage Процент товаров без индекса
 * @property quantity Количество товаров без индекса
 * @property totalQuantityInSale Количество товаров в продаже
 * @property sortOrder Порядок отображения блока
 */
@JsonClass(generateAdapter = true)
data class ProductsWithoutIndexDTO(
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String,
    @Json(name = "color_index_title") val colorIndexTitle: String,
    @Json(name = "color_index_tooltip") val colorIndexTooltip: String,
    @Json(name = "percentage_prefix") val percentagePrefix: String,
    @Json(name = "percentage") val percentage: Int,
    @Json(name = "quantity") val quantity: String,
    @Json(name = "total_quantity_in_sale") val totalQuantityInSale: String,
    @Json(name = "sort_order") val sortOrder: Int
)

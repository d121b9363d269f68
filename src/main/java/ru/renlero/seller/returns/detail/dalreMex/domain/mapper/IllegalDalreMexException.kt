/*
 * Thrown as an IllegalArgumentException when visual_layout parsing needs a component the server
 * did not return.
 */
package ru.renlero.seller.returns.detail.dalreMex.domain.mapper

class IllegalDalreMexException(unknownComponent: String) : IllegalArgumentException(
    "Ошибка парсинга данных visual_layout: сервер не вернул компонент $unknownComponent",
)

/*
 * Lists the kinds of promo action, with UNDEFINED first.
 */
package ru.renlero.seller.promos.common.data.model.request

enum class ActionType {
    UNDEFINED, DISCOUNT, STOCK_DISCOUNT, SUM_CONDITION, QUANTITY_CONDITION, NTH_FOR_FREE, ADDITIONAL_DISCOUNT
}

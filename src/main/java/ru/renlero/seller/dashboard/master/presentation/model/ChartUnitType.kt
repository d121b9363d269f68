/*
 * Two unit kinds a chart can use: money or items.
 */
package ru.renlero.seller.dashboard.master.presentation.model

enum class ChartUnitType {
    MONEY,
    ITEMS
}

/*
 * Two chart unit kinds, MONEY and ITEMS, carrying no data.
 */
package ru.renlero.seller_app.dashboard.master.presentation.model

public enum class ChartUnitType {
    MONEY,
    ITEMS
}

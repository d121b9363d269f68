/*
 * Reads a bar's buyback value, throwing when that value is null.
 */
package ru.renlero.seller_app.dashboard.master.domain.mappers

import ru.renlero.seller.dashboard.master.presentation.view.BarItem

internal val BuybackValueSelector: (BarItem) -> Float = { it.buyback!! }

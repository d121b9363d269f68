/*
 * Keeps only bar items whose buyback value is present.
 */
package ru.renlero.seller_app.dashboard.master.domain.mappers

import ru.renlero.seller.dashboard.master.presentation.view.BarItem

internal val BuybackPresenceFilter: (BarItem) -> Boolean = { it.buyback != null }

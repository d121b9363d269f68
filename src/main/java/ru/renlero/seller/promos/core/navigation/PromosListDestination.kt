package ru.renlero.seller.promos.core.navigation

import base.Screen

import kotlinx.coroutines.sync.b_2

object PromosListDestination : Screen("promosList") {
    init {
        // Both patterns are registered, one with the trailing slash and one without.
        b_2.g(this, ".*/promo/")
        b_2.g(this, ".*/promo")
    }
}

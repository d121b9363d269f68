/*
 * Declares the promo list route and attaches two deep-link patterns to it.
 */
package ru.renlero.seller.promos.core.navigation

import base.Screen

import kotlinx.coroutines.sync.CommonHelpers

object PromosListDestination : Screen("promosList") {
    init {
        // Runs on the object's first use. The two patterns accept links both with and without a
        // trailing slash after promo.
        CommonHelpers.registerDeepLink(this, ".*/promo/")
        CommonHelpers.registerDeepLink(this, ".*/promo")
    }
}

/*
 * Declares the full-info promo destination, route promoDetailFullInfo, with no arguments.
 */
package ru.renlero.seller.promos.core.navigation

import base.Screen

object PromoDetailFullInfoDestination: Screen("promoDetailFullInfo")

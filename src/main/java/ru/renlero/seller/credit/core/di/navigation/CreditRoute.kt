/*
 * Credit screen route, matched by endpoints ending in /credit or /credit/.
 */
package ru.renlero.seller.credit.core.di.navigation

import navigation.Screen
import navigation.endpointRegex

object CreditRoute : Screen("credit") {

    init {
        endpointRegex(".*/credit")
        endpointRegex(".*/credit/")
    }
}

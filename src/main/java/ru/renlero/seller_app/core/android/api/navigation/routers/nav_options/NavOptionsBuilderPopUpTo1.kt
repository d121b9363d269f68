/*
 * Usable wherever a (ScreenState) -> Unit is expected; invoking it has no effect.
 */
package ru.renlero.seller_app.core.android.api.navigation.routers.nav_options

import screen.ScreenState

class NavOptionsBuilderPopUpTo1: (ScreenState) -> Unit {
    override fun invoke(screenState: ScreenState) {
    }
}

/*
 * Usable as a (ScreenBuilder<*>) -> Unit function; invoking it leaves the builder unchanged.
 */
package ru.renlero.seller_app.core.android.api.navigation.screen

import navigation.ScreenBuilder

class ScreenBundleExtToBundle1: (ScreenBuilder<*>) -> Unit {
    override fun invoke(p1: ScreenBuilder<*>) {
    }
}

package ru.renlero.seller_app.core.navigation.navigators

import androidx.navigation.AnimBuilder

/**
 * Animation block that leaves every AnimBuilder setting at its default.
 */
internal class NavAnimAction : (AnimBuilder) -> Unit {

    override fun invoke(animBuilder: AnimBuilder) {
    }
}

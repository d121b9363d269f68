/*
 * A non-null forceHideBottomBar is used as the bar's visibility in place of showBottomBar.
 */
package ru.renlero.seller_app.core.single_activity.navigation

data class NavigationViewState(
    val showBottomBar: Boolean = true,
    val forceHideBottomBar: Boolean? = null
)

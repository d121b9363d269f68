/*
 * Defines a closed set of navigation requests as a sealed class, so a when over NavigationCommand
 * can cover each case without an else branch. Subclasses only carry data (a destination id,
 * screen, graph, directions, deeplink or intent, plus options or result keys) and perform no
 * navigation themselves.
 */
package ru.renlero.seller_app.core.android.api.navigation.commands

import android.content.Intent
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import navigation.base.NamedScreen
import navoptions.ScreenHolderBuilder
import ru.renlero.seller_app.R
import screens.Screen
import screens.ScreenBundle

sealed class NavigationCommand {
    /**
     * Defaults to R.id.menu_nav when no id is passed.
     */
    data class BackToDestination(@IdRes val destinationId: Int = R.id.menu_nav): NavigationCommand()

    data class ToGraph(
        val graph: NamedScreen,
        val optionsBuilder: (ScreenHolderBuilder) -> Unit
    ) : NavigationCommand()

    data class ToScreen(
        val screenBundle: ScreenBundle<*>,
        val canDuplicate: Boolean,
        val optionsBuilder: (ScreenHolderBuilder) -> Unit
    ) : NavigationCommand()

    /**
     * T is bounded by Any, so the result can never be null.
     */
    data class SendResult<T : Any>(val key: String, val result: T, val usePreviousBackStackEntry: Boolean) : NavigationCommand()

    data class ToSection(val id: Int): NavigationCommand()

    data class BackToScreen(val screen: Screen) : NavigationCommand()

    data class ToDirection(val directions: NavDirections, val canDuplicate: Boolean) : NavigationCommand()

    /**
     * The NavUrl stays unresolved here; NavUrl.resolve needs a resolver to turn a customizable URL
     * into a string.
     */
    data class Deeplink(val deeplink: NavUrl, val navOptions: NavOptions? = null) : NavigationCommand()

    data class ToDestination(@IdRes val id: Int, val args: Bundle? = null) : NavigationCommand()

    data class DeeplinkIntent(val deeplink: Intent?) : NavigationCommand()

    object NavigateUp : NavigationCommand()

    /**
     * The action receives Any, unlike the typed result in SendResult.
     */
    data class AddResultListener(val key: String, val action: (Any) -> Unit) : NavigationCommand()
}

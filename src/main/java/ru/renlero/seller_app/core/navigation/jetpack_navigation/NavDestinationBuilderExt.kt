/*
 * Maps screen descriptions onto Jetpack Navigation builders and builds the route strings used both
 * to declare a destination and to reach it. getRoute gives the pattern with {name} placeholders,
 * and getRouteWithArgs fills it with real values. Both sort by argument name so the two line up.
 */
package ru.renlero.seller_app.core.navigation.jetpack_navigation

import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import arguments.Arguments
import navigation.base.NamedScreen
import deeplink.NavDeepLinkSpec
import java.net.URLEncoder
import ru.renlero.seller_app.core.android.api.navigation.screen.arguments.ArgumentType
import screen.Screen
import screen.ScreenBuilder

/**
 * Only a string NullableDefaultArgumentSpec makes the argument nullable. Both default specs set
 * defaultValue, and other arguments get none, so they must be supplied.
 */
fun <D : NavDestination> NavDestinationBuilder<out D>.addArgument(argument: Arguments<*>) {
    this.argument(argument.name) {
        // The when is exhaustive over ArgumentType, so a new enum value will not compile until it
        // gets a NavType here.
        this.type = when(argument.type) {
            ArgumentType.STRING -> NavType.StringType
            ArgumentType.BOOLEAN -> NavType.BoolType
            ArgumentType.FLOAT -> NavType.FloatType
            ArgumentType.INT -> NavType.IntType
            ArgumentType.LONG -> NavType.LongType
        }
        // Navigation lets only strings be null: a nullable flag or number keeps its default instead.
        nullable = argument is Arguments.NullableDefaultArgumentSpec && argument.type == ArgumentType.STRING
        if (argument is Arguments.DefaultValueArgumentSpec) {
            defaultValue = argument.defaultValue
        } else if (argument is Arguments.NullableDefaultArgumentSpec) {
            defaultValue = argument.defaultValue
        }
    }
}

fun <D : NavDestination> NavDestinationBuilder<out D>.addDeepLink(deepLink: NavDeepLinkSpec) {
    this.deepLink {
        this.uriPattern = deepLink.uriPattern
        this.action = deepLink.action
        this.mimeType = deepLink.mimeType
    }
}

fun NamedScreen.getRouteName(): String = this.name

/**
 * Every argument becomes a query placeholder, sorted by name: a screen orders with arguments
 * status and id gives orders?id={id}&status={status}, and a screen with no arguments gives just
 * orders.
 */
fun Screen.getRoute(): String {
    val args = this.arguments
        .sortedBy { it.name }
        .let {
            if (it.isEmpty()) {
                ""
            } else {
                it.joinToString(prefix = "?", separator = "&", transform = { "${it.name}={${it.name}}"})
            }
        }

    return this.name + args
}

fun <T : Screen> ScreenBuilder<T>.getRouteWithArgs(): String {
    // Arguments whose value is null are dropped, so the destination falls back to its default.
    // Strings are URL-encoded, and the plus that URLEncoder uses for spaces becomes %20; other
    // values use toString. Example: status = new item and id = 5 give
    // orders?id=5&status=new%20item.
    val args = this.arguments
        .filter { it.value != null }
        .toList()
        .sortedBy { it.first.name }
        .let {
            if (it.isEmpty()) {
                ""
            } else {
                it.joinToString(prefix = "?", separator = "&", transform = {
                    it.first.name + "=" +
                            if (it.second is String) {
                                URLEncoder.encode(it.second as String, "UTF-8")
                                    .replace("+", "%20")
                            } else {
                                it.second.toString()
                            }
                })
            }
        }

    return this.screen.name + args
}

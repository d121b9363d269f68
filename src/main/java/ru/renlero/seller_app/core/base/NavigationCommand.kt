/*
 * Closed set of navigation requests: go to NavDirections, optionally allowing a duplicate, or go
 * back with a typed result or a bare signal under a key.
 */
package ru.renlero.seller_app.core.base

import androidx.navigation.NavDirections

sealed class NavigationCommand {
    data class NavigateTo(val directions: NavDirections, val canDuplicate: Boolean) : NavigationCommand() {
        /**
         * Logs use the short prefix To instead of NavigateTo.
         */
        override fun toString() = "To(directions=$directions, canDuplicate=$canDuplicate)"
    }
    data class BackWithResult<RESULT_TYPE : Any>(
        val key: String,
        val result: RESULT_TYPE
    ) : NavigationCommand()
    data class BackWithSignal(
        val key: String
    ) : NavigationCommand()
}

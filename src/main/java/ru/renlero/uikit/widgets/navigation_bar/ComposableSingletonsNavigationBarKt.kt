/*
 * Holds one reusable composable lambda that draws nothing.
 */
package ru.renlero.uikit.widgets.navigation_bar

import androidx.compose.runtime.Composable

object ComposableSingletonsNavigationBarKt {

    val emptyContent: @Composable () -> Unit = {
    }
}

package ru.renlero.seller_app.welcomeDialog.presentation

import androidx.compose.runtime.Composable

/**
 * One shared lambda instance, created once and reused for each no-op screen.
 */
object ComposableSingletonsWelcomeDialogScreenKt {
    // Screen with the default modifier and an action handler that ignores every action
    val WelcomeDialog_screen_noop: @Composable () -> Unit = {
        WelcomeDialogScreen(onAction = {})
    }
}

/*
 * Turns screen navigation requests into NavigationCommand values pushed without suspending onto
 * one shared flow for a collector to carry out. Result passing has two sides: onResult and
 * onSignal register a listener under a key, while setResult, emitSignal, showWithResult,
 * showAndSignal and sendResult emit a SendResult for that key. Several methods emit two commands
 * back to back and rely on the collector taking them in emission order.
 */
package ru.renlero.seller_app.core.navigation.routers

import android.content.Intent
import androidx.navigation.NavDirections
import destinations.Screen
import destinations.ScreenBuilder
import navigation.base.NamedScreen
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.posting.screen.PostingListScreen
import ru.renlero.seller_app.core.android.api.navigation.commands.NavigationCommand
import screen.ScreenHolder

class ScreenRouterImpl : ScreenRouter {

    /**
     * Same buffering as the external router: 1000 pending commands, then new ones are dropped.
     * Nothing is kept when no collector is subscribed.
     */
    private val commands: MutableSharedFlow<NavigationCommand> = MutableSharedFlow(
        replay = 0,
        extraBufferCapacity = 1000,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )

    override val commandFlow: SharedFlow<NavigationCommand> = commands.asSharedFlow()

    override fun navigateBack(directions: NavDirections, canDuplicate: Boolean) {
        commands.tryEmit(NavigationCommand.ToDirection(directions, canDuplicate))
    }

    override fun <T> onResult(key: String, action: (T) -> Unit) {
        // The listener travels as a command. Because T is erased, the cast checks nothing until
        // action uses the value.
        commands.tryEmit(NavigationCommand.AddResultListener(key) {
            action(it as T)
        })
    }

    override fun close() {
        commands.tryEmit(NavigationCommand.NavigateUp)
    }

    override fun navigateTo(screen: ScreenBuilder<*>, canDuplicate: Boolean, optionsBuilder: ScreenHolder.() -> Unit) {
        commands.tryEmit(NavigationCommand.ToScreen(screen, canDuplicate, optionsBuilder))
    }

    override fun showScreen(screen: Screen) {
        commands.tryEmit(NavigationCommand.BackToScreen(screen))
    }

    override fun setResult(result: Any, key: String) {
        // The pop is emitted before the result, so the collector navigates up first and then
        // delivers result under key with the flag false.
        commands.tryEmit(NavigationCommand.NavigateUp)
        commands.tryEmit(NavigationCommand.SendResult(key, result, false))
    }

    override fun showAndSignal(screen: PostingListScreen, key: String) {
        commands.tryEmit(NavigationCommand.BackToScreen(screen))
        commands.tryEmit(NavigationCommand.SendResult(key, Unit, false))
    }

    override fun navigateTo(graph: NamedScreen, optionsBuilder: ScreenHolder.() -> Unit) {
        commands.tryEmit(NavigationCommand.ToGraph(graph, optionsBuilder))
    }

    override fun <T : Any> showWithResult(screen: Screen, key: String, result: T) {
        // Returns to screen first, then emits result under key with the flag false.
        commands.tryEmit(NavigationCommand.BackToScreen(screen))
        commands.tryEmit(NavigationCommand.SendResult(key, result, false))
    }

    override fun onSignal(key: String, action: () -> Unit) {
        // Reuses the result listener and ignores the delivered value, so any result sent under key
        // runs action.
        onResult<Boolean>(key) { action() }
    }

    override fun emitSignal(key: String) {
        commands.tryEmit(NavigationCommand.NavigateUp)
        commands.tryEmit(NavigationCommand.SendResult(key, Unit, false))
    }

    override fun clearBackStack() {
        commands.tryEmit(NavigationCommand.BackToDestination())
    }

    override fun sendResult(result: Any, key: String) {
        // Unlike setResult, no navigation is emitted, and the flag is true.
        commands.tryEmit(NavigationCommand.SendResult(key, result, true))
    }

    override fun openIntent(intent: Intent) {
        commands.tryEmit(NavigationCommand.DeeplinkIntent(intent))
    }

    override fun switchTab(sectionId: Int) {
        commands.tryEmit(
            NavigationCommand.ToSection(sectionId)
        )
    }

    override fun sendSignal(key: String) {
        // A signal is a result of Unit, sent like sendResult with the flag true.
        sendResult(Unit, key)
    }
}

/*
 * Declares in-app navigation requests: moving to screens, graphs and tabs, going back, and passing
 * results or bare signals between screens under string keys. Implementations publish them as
 * NavigationCommand values on the inherited flow.
 */
package ru.renlero.seller_app.core.navigation.routers

import android.content.Intent
import androidx.navigation.NavDirections
import destinations.Screen
import destinations.ScreenBuilder
import navigation.base.NamedScreen
import app.posting.screen.PostingListScreen
import ru.renlero.seller_app.core.android.api.navigation.commands.NavigationCommand
import screen.ScreenHolder

interface ScreenRouter : CommandSource<NavigationCommand> {
    fun navigateBack(directions: NavDirections, canDuplicate: Boolean)
    /**
     * Registers a listener for values sent under key, handed to action as T.
     */
    fun <T> onResult(key: String, action: (T) -> Unit)
    fun close()
    /**
     * Defaults to canDuplicate false and an options block that leaves the ScreenHolder unchanged.
     */
    fun navigateTo(screen: ScreenBuilder<*>, canDuplicate: Boolean = false, optionsBuilder: ScreenHolder.() -> Unit = {})
    fun showScreen(screen: Screen)
    fun setResult(result: Any, key: String)
    fun showAndSignal(screen: PostingListScreen, key: String)
    fun navigateTo(graph: NamedScreen, optionsBuilder: ScreenHolder.() -> Unit = {})
    fun <T : Any> showWithResult(screen: Screen, key: String, result: T)
    fun onSignal(key: String, action: () -> Unit)
    fun emitSignal(key: String)
    fun clearBackStack()
    fun sendResult(result: Any, key: String)

    fun openIntent(intent: Intent)
    fun switchTab(sectionId: Int)
    fun sendSignal(key: String)
}

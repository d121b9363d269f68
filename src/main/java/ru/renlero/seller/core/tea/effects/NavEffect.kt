/*
 * Defines in-app navigation effects, including keyed signals and typed results passed between
 * screens, and a handler that forwards each effect to an injected ScreenRouter. The handler's
 * filter admits any NavEffect; handle picks the concrete type and makes exactly one router call.
 * OnSignal and OnResult hand the router an action together with a key. The BackWith,
 * BackToScreenWith and Send variants hand it a key, sometimes with a result, so the same key
 * string is what ties a registered action to the effect that supplies its value.
 */
package ru.renlero.seller.core.tea.effects

import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import mvi.AppEffect
import app.mvi2.FilteredEffectHandler
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import screen.ScreenHolder

interface NavEffect : AppEffect {
    /**
     * Because these are data classes, lambda fields take part in equals and compare by reference.
     * Two To effects built with separately created builders are therefore unequal even when their
     * screens match.
     */
    data class To(
        val screen: ScreenHolder,
        val canDuplicate: Boolean = true,
        val optionsBuilder: ScreenHolder.() -> Unit = {}
    ) : NavEffect

    data class ToGraph(
        val graph: ScreenHolder,
        val optionsBuilder: ScreenHolder.() -> Unit = {}
    ) : NavEffect

    data class Section(val id: Int) : NavEffect

    object Back : NavEffect
    data class BackToScreen(val screen: ScreenHolder) : NavEffect

    data class DeepLink(val deepLink: Intent?) : NavEffect

    data class OnSignal(val key: String, val action: () -> Unit) : NavEffect
    data class OnResult<T: Any>(val key: String, val action: (T) -> Unit) : NavEffect

    data class BackWithSignal(val key: String) : NavEffect
    data class BackWithResult<T: Any>(val key: String, val result: T) : NavEffect

    data class BackToScreenWithSignal(val screen: ScreenHolder, val key: String) : NavEffect
    data class BackToScreenWithResult<T: Any>(val screen: ScreenHolder, val key: String, val result: T) : NavEffect

    data class SendSignal(val key: String) : NavEffect
    data class SendResult<T: Any>(val key: String, val result: T) : NavEffect

    class Handler(
        private val router: ScreenRouter
    ) : FilteredEffectHandler<NavEffect>(
        filter = { it is NavEffect }
    ) {
        override suspend fun handle(scope: CoroutineScope, effect: NavEffect): Nothing? {
            // NavEffect is not sealed, so this when is a statement with no else branch, and a
            // NavEffect type not listed here triggers no router call at all.
            when (effect) {
                is To -> router.navigateTo(effect.screen, effect.canDuplicate, effect.optionsBuilder)
                is ToGraph -> router.navigateToGraph(effect.graph, effect.optionsBuilder)
                is Section -> router.switchTab(effect.id)
                Back -> router.close()
                is BackToScreen -> router.showScreen(effect.screen)
                is DeepLink -> router.openIntent(effect.deepLink)

                is OnSignal -> router.onSignal(effect.key, effect.action)
                is OnResult<*> -> {
                    // The star projection hides T, so the action is cast to accept Any. The cast
                    // is unchecked, so a result of the wrong type for this key fails only later,
                    // when the router invokes the action.
                    @Suppress("UNCHECKED_CAST")
                    router.onResult(effect.key, effect.action as (Any) -> Unit)
                }

                is BackWithSignal -> router.emitSignal(effect.key)
                is BackWithResult<*> -> router.setResult(effect.result, effect.key)

                is BackToScreenWithSignal ->
                    router.showAndSignal(effect.screen, effect.key)
                is BackToScreenWithResult<*> ->
                    router.showWithResult(effect.screen, effect.key, effect.result)

                is SendSignal -> {
                    router.sendSignal(effect.key)
                }
                is SendResult<*> -> {
                    router.sendResult(effect.result, effect.key)
                }
            }
            // Nothing? admits only null, so every branch ends with handle returning null.
            return null
        }
    }
}

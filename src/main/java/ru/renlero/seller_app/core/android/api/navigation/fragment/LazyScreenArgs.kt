/*
 * Builds ScreenArgs for a screen on the first read of value, then keeps returning that cached
 * instance.
 */
package ru.renlero.seller_app.core.android.api.navigation.fragment

import android.os.Bundle
import navigation.Screen

class LazyScreenArgs<T: Screen>(
    private val screen: T,
    private val argumentsProvider: () -> Bundle
) : Lazy<ScreenArgs<T>> {
    private var cachedArgs: ScreenArgs<T>? = null
    override val value: ScreenArgs<T>
        get() = cachedArgs ?: ScreenArgs(screen = screen, arguments = argumentsProvider()).also {
            cachedArgs = it
        }

    override fun isInitialized(): Boolean {
        TODO("Not yet implemented")
    }
}

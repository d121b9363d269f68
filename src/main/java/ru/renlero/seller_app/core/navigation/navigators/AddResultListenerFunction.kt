/*
 * Wraps onResult as a navigation-result listener, so an exception thrown by the callback is logged
 * and does not reach the caller.
 */
package ru.renlero.seller_app.core.navigation.navigators

import logging.Logger
import ru.renlero.seller_app.core.android.api.navigation.commands.BaseNavResult

/** Передаёт полученный результат навигации в [onResult], ошибки обработчика логируются. */
internal class AddResultListenerFunction(
    val onResult: (Any) -> Unit
) : (BaseNavResult<*>) -> Unit {

    override fun invoke(baseNavResult: BaseNavResult<*>) {
        // consume() is called once per invoke; a null value means nothing to deliver, so onResult
        // is skipped.
        val value = baseNavResult.consume()
        if (value != null) {
            try {
                onResult.invoke(value)
            } catch (e: Throwable) {
                Logger.e("NavigationArgument", e)
            }
        }
    }
}

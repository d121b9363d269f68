/*
 * Adapts a plain function into a LiveData Observer and passes every emitted value straight to it.
 */
package ru.renlero.seller_app.core.ui.utils

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Обозреватель события.
 *
 * @param function Функция вызываемая при срабатывании события.
 */
internal class FunctionObserver<T>(
    private val function: (T) -> Unit,
) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(arg: T) = function(arg)

    /**
     * Two wrappers around the same function compare equal. hashCode matches, so lookups by
     * observer agree.
     */
    override fun equals(other: Any?): Boolean = (other is Observer<*>)
        && (other is FunctionAdapter)
        && (function == other.getFunctionDelegate())

    override fun hashCode(): Int = function.hashCode()
}

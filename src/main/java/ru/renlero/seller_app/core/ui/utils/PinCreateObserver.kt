/*
 * Observer for PIN creation events that forwards each value to the wrapped function.
 */
package ru.renlero.seller_app.core.ui.utils

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Обозреватель создания пин-кода.
 *
 * @param function Функция вызываемая при срабатывании события.
 */
internal class PinCreateObserver<T>(
    private val function: (T) -> Unit,
) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(command: T) = function(command)

    /**
     * Equality holds for any FunctionAdapter observer with the same delegate. hashCode comes from
     * that function to stay consistent.
     */
    override fun equals(other: Any?): Boolean = (other is Observer<*>)
        && (other is FunctionAdapter)
        && (function == other.getFunctionDelegate())

    override fun hashCode(): Int = function.hashCode()
}

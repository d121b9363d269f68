/*
 * Observer for PIN input events that hands each value to the wrapped function.
 */
package ru.renlero.seller_app.core.ui.utils

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Обозреватель ввода пинкода.
 *
 * @param function Функция вызываемая при срабатывании события.
 */
internal class PinInputObserver<T>(
    private val function: (T) -> Unit,
) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(command: T) = function(command)

    /**
     * Equal to any Observer that is a FunctionAdapter over an equal function, whatever its
     * concrete class.
     */
    override fun equals(other: Any?): Boolean = (other is Observer<*>)
        && (other is FunctionAdapter)
        && (function == other.getFunctionDelegate())

    override fun hashCode(): Int = function.hashCode()
}

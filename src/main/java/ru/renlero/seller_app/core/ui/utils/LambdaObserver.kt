/*
 * Turns a lambda into a LiveData Observer by calling it for every emitted value.
 */
package ru.renlero.seller_app.core.ui.utils

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Обозреватель события.
 *
 * @param function Функция вызываемая при срабатывании события.
 */
internal class LambdaObserver<T>(
    private val function: (T) -> Unit,
) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(arg: T) = function(arg)

    /**
     * Matching on the function delegate lets a fresh wrapper of the same lambda stand in for a
     * registered one.
     */
    override fun equals(other: Any?): Boolean = (other is Observer<*>)
        && (other is FunctionAdapter)
        && (function == other.getFunctionDelegate())

    override fun hashCode(): Int = function.hashCode()
}

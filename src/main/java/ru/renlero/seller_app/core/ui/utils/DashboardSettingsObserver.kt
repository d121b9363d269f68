/*
 * Wraps a function as a LiveData Observer for dashboard settings events and hands each value to
 * it. Equality and hash come from the wrapped function.
 */
package ru.renlero.seller_app.core.ui.utils

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Обозреватель событий экрана настроек дашборда.
 *
 * @param function Функция вызываемая при срабатывании события.
 */
internal class DashboardSettingsObserver<T>(
    private val function: (T) -> Unit,
) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(command: T) = function(command)

    /**
     * Equal to any Observer of any class that also implements FunctionAdapter with an equal
     * delegate.
     */
    override fun equals(other: Any?): Boolean = (other is Observer<*>)
        && (other is FunctionAdapter)
        && (function == other.getFunctionDelegate())

    override fun hashCode(): Int = function.hashCode()
}

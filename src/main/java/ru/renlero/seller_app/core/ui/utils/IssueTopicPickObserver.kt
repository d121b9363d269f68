/*
 * Observer wrapper that forwards each value to the function. Its equality is judged only by the
 * wrapped function, so another FunctionAdapter observer with that delegate counts as equal.
 */
package ru.renlero.seller_app.core.ui.utils

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class IssueTopicPickObserver<T>(
    private val function: (T) -> Unit,
) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(arg: T) = function(arg)

    override fun equals(other: Any?): Boolean = (other is Observer<*>)
        && (other is FunctionAdapter)
        && (function == other.getFunctionDelegate())

    override fun hashCode(): Int = function.hashCode()
}

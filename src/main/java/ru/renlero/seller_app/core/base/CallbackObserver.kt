/*
 * Wraps a lambda as a LiveData Observer, forwarding each value, including null, to it.
 */
package ru.renlero.seller_app.core.base

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class CallbackObserver<T>(val callback: (T?) -> Unit) : Observer<T?>, FunctionAdapter {

    override fun onChanged(t: T?) {
	callback(t)
    }

    override fun getFunctionDelegate(): Function<*> = callback

    override fun equals(other: Any?): Boolean {
	// Equality and hash follow the wrapped lambda, so two wrappers around one callback compare
	// equal, e.g. for removeObserver.
	return other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
	return callback.hashCode()
    }
}

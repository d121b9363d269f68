package ru.renlero.seller_app.core

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda

// Default error callback that ignores both the context and the error.
internal val ErrorHandlerWithContext: (CoroutineContext, Throwable) -> Unit = object : Lambda<Unit>(2), (CoroutineContext, Throwable) -> Unit {
    // Errors routed here are lost along with their context.
    override fun invoke(p1: CoroutineContext, p2: Throwable) = Unit
}

package ru.renlero.seller_app.core

import kotlin.jvm.internal.Lambda

// Default error callback that ignores the error.
internal val ErrorHandler: (Throwable) -> Unit = object : Lambda<Unit>(1), (Throwable) -> Unit {
    // Errors routed here leave no trace.
    override fun invoke(p1: Throwable) = Unit
}

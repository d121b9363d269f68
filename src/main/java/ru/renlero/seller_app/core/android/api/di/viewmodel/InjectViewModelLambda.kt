/*
 * Reads InjectionRegistry.counter, calls create on the factory instance with two null arguments,
 * then throws NullPointerException, so invoke never returns normally.
 */
package ru.renlero.seller_app.core.android.api.di.viewmodel

import injection.InjectionRegistry
import kotlin.jvm.internal.Lambda

class InjectViewModelLambda protected constructor() : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        InjectionRegistry.counter
        InjectionRegistry.Factory.instance.create(null, null)
        throw NullPointerException()
    }
}

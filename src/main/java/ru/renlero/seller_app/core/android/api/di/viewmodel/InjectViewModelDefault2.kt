/*
 * A zero-argument function object whose invoke never returns a value and always throws
 * NullPointerException.
 */
package ru.renlero.seller_app.core.android.api.di.viewmodel

import kotlin.jvm.internal.Lambda

class InjectViewModelDefault2 protected constructor() : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        throw NullPointerException()
    }
}

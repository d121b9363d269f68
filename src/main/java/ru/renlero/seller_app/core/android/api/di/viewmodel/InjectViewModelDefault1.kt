/*
 * A zero-argument function object whose invoke always returns null.
 */
package ru.renlero.seller_app.core.android.api.di.viewmodel

import kotlin.jvm.internal.Lambda

class InjectViewModelDefault1 protected constructor() : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return null
    }
}

/*
 * A zero-argument function object that passes null to r0_2.a and then throws NullPointerException
 * if that call returns.
 */
package ru.renlero.seller_app.core.android.api.di.viewmodel

import androidx.fragment.app.r0_2
import kotlin.jvm.internal.Lambda

class InjectViewModelDefault5 protected constructor() : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        r0_2.a(null)
        throw NullPointerException()
    }
}

/*
 * Extends the coroutine runtime's internal ContinuationImpl with no completion continuation, and
 * stores the Result passed to invokeSuspend in its result field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.renlero.android.messenger.framework.data.remote.websocket

import kotlin.coroutines.jvm.internal.ContinuationImpl

class CaptureResponseMapContinuation protected constructor() : ContinuationImpl(null) {
    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        throw NullPointerException()
    }
}

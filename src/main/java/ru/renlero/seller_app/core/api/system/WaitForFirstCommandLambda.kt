/*
 * Defines a two-argument suspend lambda that carries a predicate over arbitrary values and builds
 * a new copy of itself for each call. invoke goes through create, which stores the first argument
 * in value, and then runs invokeSuspend on that new instance with a successful Unit result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.renlero.seller_app.core.api.system

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Intrinsics
import vc.c_2

@c_2(c = "ru.renlero.seller_app.core.api.system.CommandBusKt\$waitForFirstCommand\$2", f = "CommandBus.kt", l = [], m = "invokeSuspend")
internal class WaitForFirstCommandLambda(
    completion: Continuation<Any?>?,
    val predicate: (Any?) -> Boolean,
) : SuspendLambda(2, completion), (Any?, Continuation<Unit>) -> Any? {

    /**
     * Holds the first argument given to create, set on the new copy so separate calls do not write
     * to the same instance.
     */
    var value: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val lambda = WaitForFirstCommandLambda(completion as Continuation<Any?>, predicate)
        lambda.value = value
        @Suppress("UNCHECKED_CAST")
        return lambda as Continuation<Unit>
    }

    override fun invoke(value: Any?, completion: Continuation<Unit>): Any? {
        (create(value, completion) as WaitForFirstCommandLambda).invokeSuspend(Result.success(Unit))
        throw NullPointerException()
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        AppUtils.throwIfFailure(result)
        Intrinsics.m()
        throw NullPointerException()
    }
}

/*
 * A suspend lambda taking a collector, an optional cause and a continuation. Each run emits a
 * Completed event keyed by resultKey onto stream.events, and the cause is not inspected.
 */
package ru.renlero.seller.core.system.activityResult

import activityevents.ActivityResultEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.FlowCollector

class ResultFlow3(
   val stream: ActivityResultStream,
   val resultKey: String,
   completion: Continuation<Any?>?,
) : SuspendLambda(3, completion), Function3<FlowCollector<*>?, Throwable?, Continuation<Unit>?, Any?> {

   public override fun invokeSuspend(it: Result<Any?>): Any {
      // Rethrows a failure passed in, before anything reaches the channel.
      it.getOrThrow()

      // Tells listeners that the result flow for this key has finished
      stream.events.emit(ActivityResultEvent.Completed(resultKey))
      return Unit
   }

   @Suppress("UNCHECKED_CAST")
   override fun invoke(p1: FlowCollector<*>?, p2: Throwable?, p3: Continuation<Unit>?): Any? {
      // Each call makes its own instance tied to p3 and runs it immediately with a success result.
      return ResultFlow3(stream, resultKey, p3 as Continuation<Any?>?).invokeSuspend(Result.success(Unit))
   }
}

/*
 * A continuation built with a null completion. It records the Result given to invokeSuspend, still
 * boxed, in the JVM field result.
 */
package ru.renlero.seller.core.system.activityResult

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResultFlowInlinedFilterIsInstance1 protected constructor() :
   ContinuationImpl(null) {

   @JvmField
   var result: Any? = null

   public override fun invokeSuspend(result: Result<Any?>): Any? {
      this.result = result
      throw NullPointerException()
   }
}

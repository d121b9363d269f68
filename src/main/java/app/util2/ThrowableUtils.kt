/*
 * Attaches one throwable to another as suppressed through reflection, doing nothing where
 * Throwable lacks addSuppressed, and supplies an overridable Random source.
 */
package app.util2

import java.lang.reflect.Method
import kotlin.random.Random

open class ThrowableUtils {
  object AddSuppressedLookup {
    // Null when Throwable offers no addSuppressed(Throwable) at runtime
    @JvmField
    val addSuppressedMethod: Method? = run {
      val methods = Throwable::class.java.methods
      val suppressedMethod = methods.firstOrNull {
        it.name == "addSuppressed" &&
            it.parameterTypes.size == 1 &&
            it.parameterTypes[0] == Throwable::class.java
      }
      val getSuppressedMethodExists = methods.any { it.name == "getSuppressed" }
      suppressedMethod
    }
  }

  open fun suppress(cause: Throwable, exception: Throwable) {
    // If no method was found, this call is a no-op.
    AddSuppressedLookup.addSuppressedMethod?.invoke(cause, exception)
  }

  open fun createRandom(): Random {
    return Random.Default
  }
}

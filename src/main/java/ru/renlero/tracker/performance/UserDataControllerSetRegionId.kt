/*
 * Private zero-argument function whose invoke always throws NullPointerException.
 */
package ru.renlero.tracker.performance

private class UserDataControllerSetRegionId private constructor() : Function0<Any?> {
  override fun invoke(): Any? = throw NullPointerException()
}

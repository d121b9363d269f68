/*
 * Pairs an error message with an optional throwable cause, both defaulted.
 */
package ru.renlero.seller_app.core.utils

data class RxError(
  val message: String = "",
  val throwable: Throwable? = null
)

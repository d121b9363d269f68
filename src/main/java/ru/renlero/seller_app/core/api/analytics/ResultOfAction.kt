/*
 * Pairs each outcome with a lowercase string that getStringValue returns.
 */
package ru.renlero.seller_app.core.api.analytics

enum class ResultOfAction(private val stringValue: String) {
  SUCCESS("success"),
  FAIL("fail");

  fun getStringValue(): String {
    return stringValue
  }
}

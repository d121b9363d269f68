/*
 * Feature update strategies, each with a fixed integer code.
 */
package ru.renlero.app.android.norleno.data.model

enum class UpdateStrategy(val value_: Int) {
  PER_PROCESS(0),
  AS_FETCHED(1),
  DELETE(2),
  EXCEPTION(-1)
}

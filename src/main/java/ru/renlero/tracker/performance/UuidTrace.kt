/*
 * Trace named by a random UUID string, which reports its name as generated.
 */
package ru.renlero.tracker.performance

import java.util.UUID

class UuidTrace : Trace(UUID.randomUUID().toString()) {
  override fun hasGeneratedName(): Boolean = true
}

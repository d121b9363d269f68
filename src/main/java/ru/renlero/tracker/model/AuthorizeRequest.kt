/*
 * Immutable data holder for an authorization request, grouping a token, a namespace, and install,
 * device, build and store identifiers.
 */
package ru.renlero.tracker.model

import ru.renlero.tracker.sendEvent.Namespace

/**
 * googleId and testId default to null and platform to "android"; firebaseInstallId may be null but
 * has no default, so callers must always pass it.
 */
data class AuthorizeRequest(
  val token: String,
  val googleId: String? = null,
  val namespace: Namespace,
  val appsflyerId: String,
  val installId: String,
  val testId: String? = null,
  val platform: String = "android",
  val buildNumber: Int,
  val platformStore: String,
  val deviceModel: String,
  val osVersion: String,
  val firebaseInstallId: String?
)

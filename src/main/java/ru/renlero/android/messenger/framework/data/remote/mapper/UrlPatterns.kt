/*
 * Holds one precompiled regex that matches dotted, URL-like character runs.
 */
package ru.renlero.android.messenger.framework.data.remote.mapper

import java.util.regex.Pattern

object UrlPatterns {
  val pattern = Pattern.compile("[-a-zA-Z0-9|:/]*\\.[-a-zA-Z0-9|:/?=%_&+]+")
}

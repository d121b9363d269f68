/*
 * Encodes bytes as single-line Base64, since NO_WRAP omits line breaks.
 */
package ru.renlero.seller_app.core.di.app.modules

import android.util.Base64

object AppCipherEncoder : (ByteArray) -> String {
  override fun invoke(bytes: ByteArray): String {
    return Base64.encodeToString(bytes, Base64.NO_WRAP)
  }
}

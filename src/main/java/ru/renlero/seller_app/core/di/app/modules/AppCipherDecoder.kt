/*
 * Decodes NO_WRAP Base64 text back to bytes, reversing AppCipherEncoder; invalid input throws.
 */
package ru.renlero.seller_app.core.di.app.modules

import android.util.Base64

object AppCipherDecoder : (String) -> ByteArray {
  override fun invoke(encodedBytes: String): ByteArray {
    return Base64.decode(encodedBytes, Base64.NO_WRAP)
  }
}

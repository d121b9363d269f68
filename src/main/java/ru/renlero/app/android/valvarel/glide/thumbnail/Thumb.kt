/*
 * Describes an image by URL and pixel size, with equality and hashing based on the URL alone.
 * Adding a same-URL thumb with other dimensions to a HashSet therefore keeps the first one.
 */
package ru.renlero.app.android.valvarel.glide.thumbnail

class Thumb(
  val url: String,
  val width: Int,
  val height: Int
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false
    other as Thumb
    return url == other.url
  }
  
  override fun hashCode(): Int {
    return url.hashCode()
  }

  override fun toString(): String {
    return "Thumb(url='$url', width=$width, height=$height)"
  }
}

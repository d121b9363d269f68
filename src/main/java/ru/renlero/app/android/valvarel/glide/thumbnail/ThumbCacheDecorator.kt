/*
 * Sends get and put to a lazily created NoOpThumbCache, so lookups come back empty and puts are
 * dropped.
 */
package ru.renlero.app.android.valvarel.glide.thumbnail

class ThumbCacheDecorator : ThumbCache {
  private val cache = lazy { NoOpThumbCache() }

  private val origin = lazy { LruThumbCache() }
  
  override fun get(url: String) = cache.value.get(url)
  
  override fun put(url: String, value: Thumb) = cache.value.put(url, value)
}

/*
 * Groups thumbnails under their URL minus the query string, in an LRU map that is locked on itself
 * for every read and write.
 */
package ru.renlero.app.android.valvarel.glide.thumbnail

import android.net.Uri
import android.util.LruCache

internal class LruThumbCache : ThumbCache {
  /**
   * The capacity of 100 counts keys, not thumbs, and get returns a copy so callers never touch
   * these mutable sets.
   */
  private val cache: LruCache<String, HashSet<Thumb>> = LruCache(100)
  
  private fun String.stripQuery(): String {
    return Uri.parse(this).buildUpon().clearQuery().toString()
  }
  
  override fun get(url: String): Set<Thumb> {
    val key = url.stripQuery()
    synchronized(cache) {
      return cache[key]?.toSet() ?: emptySet()
    }
  }
  
  override fun put(url: String, value: Thumb) {
    synchronized(cache) {
      val key = url.stripQuery()
      var set = cache[key]
      if (set == null) {
        set = HashSet()
        cache.put(key, set)
      }
      set.add(value)
    }
  }
}

/*
 * The contract for storing thumbnails under an image URL and returning those stored for it.
 */
package ru.renlero.app.android.valvarel.glide.thumbnail

interface ThumbCache {
    fun get(url: String): Set<Thumb>
    fun put(url: String, value: Thumb)
}

/*
 * A ThumbCache that stores nothing: put drops its thumb and get always returns an empty set.
 */
package ru.renlero.app.android.valvarel.glide.thumbnail

class NoOpThumbCache : ThumbCache {
    override fun get(url: String): Set<Thumb> {
        return emptySet()
    }

    override fun put(url: String, value: Thumb) {
        // no op
    }
}

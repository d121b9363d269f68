package app.persistent

abstract class PathIterator<out K, out V, out T> : Iterator<T> {
    /**
     * size and index count buffer slots, so each entry advances index by two.
     */
    var size = 0
    var index = 0

    // Keys and values alternate: a key at an even index, its value right after it.
    var buffer = TrieNode.EMPTY.buffer

    override operator fun hasNext(): Boolean {
        return index < size
    }
}

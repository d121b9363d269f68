/*
 * Iterates the keys of a trie from the given node, giving TrieIterator eight KeyIterator
 * instances.
 */
package app.persistent

class KeysIterable<K, V>(node: TrieNode<K, V>) :
    TrieIterator<K, V, K>(node, Array<PathIterator<K, V, K>>(8) { KeyIterator<K, V>() })

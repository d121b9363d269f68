/*
 * Iterates the values of a trie from the given node, giving TrieIterator eight ValueIterator
 * instances.
 */
package app.persistent

class ValuesIterator<K, V>(node: TrieNode<K, V>) :
    TrieIterator<K, V, V>(node, Array<PathIterator<K, V, V>>(8) { ValueIterator<K, V>() })

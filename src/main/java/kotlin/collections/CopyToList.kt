package kotlin.collections

/**
 * A list holding [elements] in their order, apart from the source collection.
 */
fun <T> copyToList(elements: Iterable<T>): List<T> = elements.toList()

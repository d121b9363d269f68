package kotlin.collections

/**
 * The app's merged collection helper that its files call as `c0(...)`: a list holding [elements]
 * in their order, apart from the source collection.
 */
fun <T> c0(elements: Iterable<T>): List<T> = elements.toList()

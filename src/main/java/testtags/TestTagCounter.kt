package testtags

/**
 * Numbers the test tags of repeated elements (each use takes the next number), so UI tests can
 * tell the product list's kebab buttons apart.
 */
object TestTagCounter {
    var count: Int = 0
}

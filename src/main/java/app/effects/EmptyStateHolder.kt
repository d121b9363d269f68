/*
 * Holds one empty list of Any, fixed at construction.
 */
package app.effects

class EmptyStateHolder {
    val emptyList = emptyList<Any>()
}

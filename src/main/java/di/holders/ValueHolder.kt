/*
 * Declares a sealed ValueHolder type with a Singleton object case.
 */
package di.holders

sealed class ValueHolder {
    object Singleton : ValueHolder()
}

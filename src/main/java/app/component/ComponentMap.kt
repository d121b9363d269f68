/*
 * Exposes dependency objects, each keyed by its BaseDependencies subclass.
 */
package app.component

interface ComponentMap {
    val dependencies: Map<Class<out BaseDependencies>, BaseDependencies>
}

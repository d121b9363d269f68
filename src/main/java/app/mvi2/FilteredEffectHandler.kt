/*
 * Effect handler that exposes its constructor predicate as canProcess for testing effects.
 */
package app.mvi2

abstract class FilteredEffectHandler<TEffect : Effect>(
    filter: (Effect) -> Boolean
) : EffectHandler<Any, TEffect>() {
    val canProcess: (Effect) -> Boolean = filter
}

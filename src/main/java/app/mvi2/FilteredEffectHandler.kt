package app.mvi2

/**
 * canProcess is checked per effect; the message type is fixed to Any.
 */
internal abstract class FilteredEffectHandler<TEffect : Effect>(
    val canProcess: (Effect) -> Boolean
) : EffectHandler<Any, TEffect>()

package app.mvi2

/** An effect interceptor of a store: an [Action] the store runs before each effect. */
typealias EffectInterceptor = Action

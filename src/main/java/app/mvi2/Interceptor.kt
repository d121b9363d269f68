package app.mvi2

/** A store's interceptor, as the store builder lists them: an [EffectInterceptor]. */
typealias Interceptor = EffectInterceptor

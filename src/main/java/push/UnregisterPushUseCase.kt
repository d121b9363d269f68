package push

/** Under the name these callers import: [pushdomain.UnregisterPushUseCase]. */
typealias UnregisterPushUseCase = pushdomain.UnregisterPushUseCase

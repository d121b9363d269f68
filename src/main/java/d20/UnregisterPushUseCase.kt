package d20

/** Under the name these callers import: [pushdomain.UnregisterPushUseCase]. */
typealias UnregisterPushUseCase = pushdomain.UnregisterPushUseCase

package d20

/** Under the name these callers import: [pushdomain.RegisterPushTokenUseCase]. */
typealias RegisterPushTokenUseCase = pushdomain.RegisterPushTokenUseCase

package push

/** Under the name these callers import: [pushdomain.SafeRegisterPushTokenUseCase]. */
typealias SafeRegisterPushTokenUseCase = pushdomain.SafeRegisterPushTokenUseCase

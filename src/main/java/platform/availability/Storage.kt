package platform.availability

/** The platform services' availability, under the name the auth component gives it. */
typealias Storage = PlatformServiceAvailability

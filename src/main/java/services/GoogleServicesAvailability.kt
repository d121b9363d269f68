package services

/** Whether Google Play services are available on the device. */
typealias GoogleServicesAvailability = platform.availability.PlatformServiceAvailability

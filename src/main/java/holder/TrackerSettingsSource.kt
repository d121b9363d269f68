package holder

import analytics.IdentifierSource
import analytics3.PlatformAttributes
import java.util.concurrent.TimeUnit
import platform.availability.PlatformServiceAvailability
import ru.renlero.tracker.attributes.AuthorizationMethod
import ru.renlero.tracker.attributes.EnvironmentType
import ru.renlero.tracker.attributes.LifeTimeEvent
import ru.renlero.tracker.attributes.PerformanceTracingSettings
import ru.renlero.tracker.attributes.TrackerSettings
import ru.renlero.tracker.sendEvent.Namespace
import tracking.UserIdentifierSource

/**
 * The analytics tracker's settings for this app, from the sources that identify it: the store the
 * app came from, the user (by the ID session's cookies) and the platform services on the device.
 */
fun AppComponentHolder.identifierSources(
    storeName: IdentifierSource,
    user: UserIdentifierSource,
    platformServices: PlatformServiceAvailability,
): TrackerSettings = TrackerSettings(
    namespace = Namespace.SC,
    lifeTimeEvent = LifeTimeEvent(TimeUnit.DAYS),
    batchSize = 50,
    environment = EnvironmentType.PRODUCTION,
    cookiejar = user.cookieJar,
    authorizationMethod = AuthorizationMethod.COOKIE,
    performanceTracingSettings = PerformanceTracingSettings(isEnabled = true),
    platformStore = storeName.getIdentifier(),
    service = PlatformAttributes(platformServices),
)

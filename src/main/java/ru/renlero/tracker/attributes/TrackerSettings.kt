/*
 * Holds a tracker's configuration: nine values passed to the constructor and six fields fixed for
 * every instance. It gives value equality, hashing and a readable dump over all fifteen fields.
 * equals and hashCode read the same fields in the same order, so two settings built from equal
 * arguments are equal and hash alike. The fixed fields never tell instances apart, but they still
 * feed into the hash.
 */
package ru.renlero.tracker.attributes

import analytics3.PlatformAttributes
import okhttp3.CookieJar
import ru.renlero.tracker.sendEvent.Namespace

class TrackerSettings(
    val namespace: Namespace,
    val lifeTimeEvent: LifeTimeEvent,
    val batchSize: Int,
    val environment: EnvironmentType,
    val cookiejar: CookieJar?,
    val authorizationMethod: AuthorizationMethod,
    val performanceTracingSettings: PerformanceTracingSettings,
    val platformStore: String,
    val service: PlatformAttributes?
) {
    /**
     * This value is the same for every instance and is not taken from the constructor.
     */
    val maxBatchSize: Int = 250
    val testingToolName: String? = null
    val appsflyerID: String = ""
    val appName: String? = null
    val isTablet: Boolean = false
    val domainName: String = "seller.example"

    /**
     * A reference match ends the check at once. After that, fields are compared one by one, and
     * the first difference returns false. Nullable fields use Kotlin's null-safe !=, so two nulls
     * match. cookiejar counts as equal only by its own equals, which is identity unless the
     * implementation overrides it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackerSettings) return false

        if (namespace != other.namespace) return false
        if (testingToolName != other.testingToolName) return false
        if (appsflyerID != other.appsflyerID) return false
        if (lifeTimeEvent != other.lifeTimeEvent) return false
        if (batchSize != other.batchSize) return false
        if (maxBatchSize != other.maxBatchSize) return false
        if (environment != other.environment) return false
        if (appName != other.appName) return false
        if (cookiejar != other.cookiejar) return false
        if (authorizationMethod != other.authorizationMethod) return false
        if (performanceTracingSettings != other.performanceTracingSettings) return false
        if (isTablet != other.isTablet) return false
        if (platformStore != other.platformStore) return false
        if (domainName != other.domainName) return false
        if (service != other.service) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier fold, where null fields add 0 and isTablet adds 1 or 0. For
     * example, with a namespace hash of 7 and a null testingToolName, the result after two steps
     * is 31*7+0=217.
     */
    override fun hashCode(): Int {
        var result = namespace.hashCode()
        result = 31 * result + (testingToolName?.hashCode() ?: 0)
        result = 31 * result + appsflyerID.hashCode()
        result = 31 * result + lifeTimeEvent.hashCode()
        // The Int is added directly, and overflow simply wraps, which is harmless for a hash.
        result = 31 * result + batchSize
        result = 31 * result + maxBatchSize
        result = 31 * result + environment.hashCode()
        result = 31 * result + (appName?.hashCode() ?: 0)
        result = 31 * result + (cookiejar?.hashCode() ?: 0)
        result = 31 * result + authorizationMethod.hashCode()
        result = 31 * result + performanceTracingSettings.hashCode()
        result = 31 * result + (if (isTablet) 1 else 0)
        result = 31 * result + platformStore.hashCode()
        result = 31 * result + domainName.hashCode()
        result = 31 * result + (service?.hashCode() ?: 0)
        // fpValueBuilder is always null and contributes 0
        result = 31 * result + 0
        return result
    }

    /**
     * Lists the same fields as equals, plus the literal fpValueBuilder=null.
     */
    override fun toString(): String {
        return "TrackerSettings(namespace=$namespace, testingToolName=$testingToolName, appsflyerID=$appsflyerID, lifeTimeEvent=$lifeTimeEvent, batchSize=$batchSize, maxBatchSize=$maxBatchSize, environment=$environment, appName=$appName, cookiejar=$cookiejar, authorizationMethod=$authorizationMethod, performanceTracingSettings=$performanceTracingSettings, isTablet=$isTablet, platformStore=$platformStore, domainName=$domainName, service=$service, fpValueBuilder=null)"
    }
}

package platform.availability

/**
 * A single availability query, kept behind an interface so implementations can be substituted.
 */
interface PlatformServiceAvailability {

    /**
     * Возвращает значение, доступны ли сервисы платформы.
     */
    fun isAvailable(): Boolean
}

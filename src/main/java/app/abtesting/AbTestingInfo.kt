package app.abtesting

import ru.renlero.seller_app.core.api.ab_testing.StreamName

/**
 * Information from A/B Testing
 */
interface AbTestingInfo {

    /**
     * Got by A/B Testing service
     */
    fun isEnabled(): Boolean

    /**
     * Title from A/B Testing service
     */
    fun getTitle(): String

    /**
     * Stream name from A/B Testing service
     */
    fun getStreamName(): StreamName

    /**
     * Description from A/B Testing service
     */
    fun getDescription(): String

    /**
     * Subtitle from A/B Testing
     */
    fun getSubtitle(): String
}

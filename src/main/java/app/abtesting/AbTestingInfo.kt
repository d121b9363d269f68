package app.abtesting

import ru.renlero.seller_app.core.api.ab_testing.StreamName

/**
 * Information from A/B Testing
 */
interface AbTestingInfo {

    /**
     * Got by A/B Testing service
     */
    val isEnabled: Boolean

    /**
     * Title from A/B Testing service
     */
    val title: String

    /**
     * Stream name from A/B Testing service
     */
    val streamName: StreamName

    /**
     * Description from A/B Testing service
     */
    val description: String

    /**
     * Subtitle from A/B Testing
     */
    val subtitle: String
}

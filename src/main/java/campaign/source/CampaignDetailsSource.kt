/*
 * A dependency contract that also supplies a ClearableState on top of BaseDependencies.
 */
package campaign.source

import app.component.BaseDependencies
import app.factories.ClearableState

interface CampaignDetailsSource : BaseDependencies {
    fun clearableState(): ClearableState
}

/*
 * Holds the first and second campaign creation step data, both null until set; clear nulls both,
 * and release does nothing.
 */
package evdalia.state

import app.cache.base.Resettable
import alnonor.creation.state.CreateCampaignFirstStepData
import dalreDex.CreateCampaignSecondStepData

class PairState : Resettable {

    var primaryData: CreateCampaignFirstStepData?          = null
    var secondaryData: CreateCampaignSecondStepData? = null

    override fun clear() {
        primaryData = null
        secondaryData = null
    }

    override fun release() { }
}

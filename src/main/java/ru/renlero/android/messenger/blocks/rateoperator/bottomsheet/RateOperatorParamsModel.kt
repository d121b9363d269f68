/*
 * Bundles the send action, comment text, rating and picked reasons that sendRateOperator hands to
 * the data source in one call.
 */
package ru.renlero.android.messenger.blocks.rateoperator.bottomsheet

import ru.renlero.android.messenger.blocks.rateoperator.RateVO
import ru.renlero.app.android.atoms.data.AtomActionDTO

data class RateOperatorParamsModel(
    val action: AtomActionDTO?,
    val text: String,
    val rate: Int,
    val reasonsVo: List<RateVO.ReasonVO>
)

/*
 * Plugs the rate-operator block into the block framework. The parser turns a JSON state string
 * into a RateOperatorDTO, the mapper turns that DTO into view objects, and viewProducer builds
 * RateOperatorMessageView over the inflated ViewContent. Later UpdateState updates can then swap
 * the view state of one matching block.
 */
package ru.renlero.android.messenger.blocks.rateoperator

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import binding.ViewContent
import blockmapper.BlockViewMapper
import blockupdate.BlockUpdate
import ru.renlero.android.messenger.blocks.rateoperator.message.RateOperatorMessageView
import ru.renlero.android.messenger.blocks.rateoperator.message.RateOperatorViewState
import ru.renlero.seller_app.R
import app.serialization.JsonParser
import app.uikit.util.Dimens

class RateOperatorViewMapper(
    context: Context,
    jsonParser: JsonParser,
) : BlockViewMapper<RateOperatorDTO, RateOperatorVO, ViewContent>() {

    override val inflate: (LayoutInflater, ViewGroup, Boolean) -> ViewContent = ViewContent::inflate

    override val viewProducer = ::RateOperatorMessageView

    /**
     * UpdateState is the only update type listed here, and updateConsumer only acts on it.
     */
    override val updateClasses = listOf(UpdateState::class.java)

    // Only the block whose id matches the update takes the new state.
    override val updateConsumer = { update: BlockUpdate.BlockUpdateWithFlag.Update, oldVO: RateOperatorVO ->
        if (update is UpdateState && oldVO.id.toString() == update.rateOperatorId) {
            // The match compares BlockId's string form with the update's id, so the sender must
            // pass that exact text. Only the rateOperator field changes.
            oldVO.copy(
                id = oldVO.id,
                rateOperator = update.isSuccess
            )
        } else {
            // Returned both for other update types and for updates aimed at another block.
            null
        }
    }

    override val parser = { state: String -> jsonParser.parse(RateOperatorDTO::class.java, state) }

    /**
     * Built on first access and reused afterwards.
     */
    override val mapper by lazy { RateOperatorStateMapper() }

    override val style = BlockViewMapper.Style.Custom(
        0,
        0,
        Dimens.STROKE_4DP,
        R.color.oz_semantic_bg_tetriary,
    )

    /**
     * Carries the new view state and the target block's id as a string.
     */
    data class UpdateState(
        val isSuccess: RateOperatorViewState,
        val rateOperatorId: String,
    ) : BlockUpdate.BlockUpdateWithFlag.Update

}

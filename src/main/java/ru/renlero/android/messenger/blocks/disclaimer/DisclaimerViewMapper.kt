/*
 * Plugs the disclaimer block into the block framework: it parses a JSON state string into
 * DisclaimerDTO, maps it to exactly one DisclaimerVO, and supplies the binding inflater and the
 * DisclaimerView constructor.
 */
package ru.renlero.android.messenger.blocks.disclaimer

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.MBlockDisclaimerBinding
import mappers.BlockViewMapper
import ru.renlero.android.messenger.framework.presentation.models.BlockId
import ru.renlero.android.uikit.common.StyleParser
import ru.renlero.seller_app.R
import app.serialization.JsonParser

public class DisclaimerViewMapper(
    context: Context,
    jsonParser: JsonParser,
) : BlockViewMapper<DisclaimerDTO, DisclaimerVO, MBlockDisclaimerBinding>() {
    override val parser: (String) -> DisclaimerDTO = { state -> jsonParser.parse(DisclaimerDTO::class.java, state) }

    /**
     * Null buttons become an empty list, and the backgroundColor string is turned into a color int
     * by StyleParser, which also receives a color resource and the context.
     */
    override val mapper: (DisclaimerDTO, BlockId) -> List<DisclaimerVO> = { dto, blockId ->
        listOf(
            DisclaimerVO(
                blockId = blockId,
                title = dto.title,
                description = dto.description,
                icon = dto.icon,
                buttons = dto.buttons.orEmpty(),
                backgroundColor = StyleParser.parseColor(R.color.oz_semantic_ctrl_neutral_pale, context, dto.backgroundColor)
            )
        )
    }

    override val inflate: (LayoutInflater, ViewGroup, Boolean) -> MBlockDisclaimerBinding = MBlockDisclaimerBinding::inflate

    override val style = BlockViewMapper.Style.Default

    /**
     * Constructor reference the framework calls to create the view for each binding.
     */
    override val viewProducer = ::DisclaimerView
}

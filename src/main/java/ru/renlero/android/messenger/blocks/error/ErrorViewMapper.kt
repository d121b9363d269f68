/*
 * Plugs the error block into the block list: it parses input, maps the DTO to a VO through
 * ErrorBlockFactory, inflates MBlockDisplayErrorBinding and wraps it in an ErrorViewHolder with
 * the default state.
 */
package ru.renlero.android.messenger.blocks.error

import android.view.LayoutInflater
import android.view.ViewGroup
import blocks.binding.BlockReferences
import blocks.mapper.BlockViewMapper
import ru.renlero.android.messenger.framework.presentation.common.view.recycler.BlockView
import ru.renlero.app.android.messenger.databinding.MBlockDisplayErrorBinding
import ru.renlero.seller_app.R

class ErrorViewMapper : BlockViewMapper<ErrorDTO, ErrorVO, MBlockDisplayErrorBinding>() {
    /**
     * Ignores the raw input and always yields the parsing-error string resource, so every block
     * parsed by this mapper shows the same message.
     */
    override val parser: (String) -> ErrorDTO = { _ -> ErrorDTO(R.string.messenger_error_state_parsing) }
    /**
     * The factory is created on first access and reused after that.
     */
    override val mapper by lazy { ErrorBlockFactory() }
    override val inflate: (LayoutInflater, ViewGroup, Boolean) -> MBlockDisplayErrorBinding =
        MBlockDisplayErrorBinding::inflate
    /**
     * The block references are not used, since the holder needs only the binding.
     */
    override val viewProducer: (MBlockDisplayErrorBinding, BlockReferences) -> BlockView<ErrorVO, MBlockDisplayErrorBinding> =
        { binding, _ -> ErrorViewHolder(binding) }
    override val defaultState: BlockViewMapper.State = BlockViewMapper.State.Default()
}

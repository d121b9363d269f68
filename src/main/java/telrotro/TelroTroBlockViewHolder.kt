/*
 * Renders a chat block holding several button groups, each as its own RecyclerView with a
 * TelroTroAdapter inside buttonsContainerLL. bind either rebuilds all groups through renderButtons
 * or, for partial updates, only pushes the new enabled state into the existing adapters.
 * renderButtons and the first flag work together so that only the first group rendered gets
 * first-group spacing.
 */
package telrotro

import androidx.recyclerview.widget.RecyclerView
import blocks.binding.BlockReferences
import app.chat2.Block
import app.chat2.BlockInfo
import app.chat2.ItemInfo
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import compat.ColorPalette
import databinding.ChatButtonsBlockBinding
import ui.chat.scroll.ListSpacingDecoration
import io.sentry.ViewTextHelpers
import ru.renlero.android.messenger.blocks.buttons.TelroTroLayoutType
import ru.renlero.android.messenger.blocks.buttons.TelroTroViewMapper
import ru.renlero.android.messenger.blocks.buttons.TelroTroWrapperVO
import ru.renlero.android.messenger.framework.presentation.common.view.recycler.BlockView
import ru.renlero.seller_app.R
import app.uikit.util.Dimens

class TelroTroBlockViewHolder(
    binding: ChatButtonsBlockBinding,
    private val references: BlockReferences
) : BlockView(binding) {

    /**
     * Shared by every renderButtons call on this holder. It is reset on each render, so the first
     * group of each render gets the first-group spacing.
     */
    private var first = true

    override fun bind(block: Block, itemInfo: ItemInfo, blockInfo: BlockInfo, payloads: Any?) {
        // The block must be a TelroTroWrapperVO or this cast throws; the base bind runs before any
        // button work.
        val wrapper = block as TelroTroWrapperVO

        super.bind(wrapper, itemInfo, blockInfo, payloads)

        val binding = binding as ChatButtonsBlockBinding

        // A null payload means a full render. Otherwise every element must be a TelroTroPayload
        // or the cast throws.
        if (payloads != null) {
            // Пустой список или не список означает все изменения сразу
            val payloadList = payloads as? List<*>
            (if (payloadList.isNullOrEmpty()) TelroTroViewMapper.TelroTroPayload.values().toList() else payloadList)
                .forEach { blockPayload ->
                    blockPayload as TelroTroViewMapper.TelroTroPayload
                    // Other payload values fall to the empty branch and change nothing. When every
                    // value is applied, they run in the order values() returns them.
                    when (blockPayload) {
                        TelroTroViewMapper.TelroTroPayload.STATE_CHANGED -> {
                            // Every child of the container is treated as a RecyclerView, which
                            // holds as long as only renderButtons adds children; a holder whose
                            // adapter is not a TelroTroAdapter is skipped.
                            com.google.android.play.core.appupdate.UiHelpers.children(binding.buttonsContainerLL)
                                .map { (it as RecyclerView).adapter as? TelroTroAdapter }
                                .filter { it != null }
                                .forEach {
                                    it!!.buttonsEnabled = wrapper.isButtonsEnabled
                                    it.notifyDataSetChanged()
                                }
                        }
                        TelroTroViewMapper.TelroTroPayload.BUTTONS_CHANGED -> {
                            renderButtons(wrapper)
                        }
                        else -> {}
                    }
                }
        } else {
            renderButtons(wrapper)
        }
    }

    /**
     * Rebuilds the container from scratch: old group views and adapters are dropped and one new
     * RecyclerView is added per group in list order, so an empty group list leaves the container
     * empty. Each adapter starts with the block's current isButtonsEnabled, and its list is
     * submitted after the view is attached.
     */
    fun renderButtons(block: TelroTroWrapperVO) {
        val binding = binding as ChatButtonsBlockBinding
        binding.buttonsContainerLL.removeAllViews()
        first = true
        block.telroTroVO.forEach { telroTroVO ->
            val isFlex = telroTroVO.layoutType == TelroTroLayoutType.FLEX

            val adapter = TelroTroAdapter(references.controller, block.isButtonsEnabled)

            val rv = RecyclerView(context)
            rv.adapter = adapter

            // Flex groups draw the m_chat_buttons_flex_decorator drawable between items and get
            // dp10 left and dp16 right padding. The first group has no top padding, and every
            // later flex group gets dp6 on top. A missing drawable throws
            // IllegalArgumentException.
            if (isFlex) {
                rv.addItemDecoration(
                    FlexboxItemDecoration(rv.context).apply {
                        setDrawable(with(rv.context) {
                            ColorPalette.DrawableImpl.getDrawable(this, R.drawable.m_chat_buttons_flex_decorator)
                        } ?: throw IllegalArgumentException("Drawable cannot be null."))
                        setOrientation(1)
                    }
                )
                rv.layoutManager = FlexboxLayoutManager(1, rv.context)
                if (first) {
                    ViewTextHelpers.updatePadding(
                        rv,
                        Dimens.dp10,
                        0,
                        Dimens.dp16,
                        0,
                        10
                    )
                    first = false
                } else {
                    ViewTextHelpers.updatePadding(
                        rv,
                        Dimens.dp10,
                        Dimens.dp6,
                        Dimens.dp16,
                        0,
                        8
                    )
                }

            } else {
                // Non-flex groups pass the first flag to ListSpacingDecoration instead of using
                // padding. Clearing the flag afterwards means a flex group that follows a first
                // non-flex group gets the later-group padding.
                rv.addItemDecoration(ListSpacingDecoration(first))
                rv.layoutManager = FlexboxLayoutManager(
                    0,
                    rv.context
                )
                if (first) {
                    first = false
                }
            }

            binding.buttonsContainerLL.addView(rv)

            adapter.submitList(telroTroVO.buttonsVO)
        }
    }
}

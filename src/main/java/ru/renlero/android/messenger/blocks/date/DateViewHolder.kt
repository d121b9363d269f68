/*
 * Shows a date block's text in a list row and sets the top and bottom margins of a divider found
 * in the surrounding view hierarchy.
 */
package ru.renlero.android.messenger.blocks.date

import android.view.ViewGroup
import android.widget.LinearLayout
import app.chat2.Block
import app.chat2.BlockInfo
import app.chat2.ItemInfo
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import databinding.DateBinding
import databinding.DividerBinding
import ru.renlero.android.messenger.framework.presentation.common.view.recycler.BlockView
import ru.renlero.seller_app.R

class DateViewHolder(private val binding: DateBinding) : BlockView(binding) {

    /**
     * Read once per holder from the dimension resource and reused on every bind.
     */
    private val blockOffset = AppUtils.dimensionPixelSize(R.dimen.m_date_block_offset, context)

    override fun bind(
        block: Block,
        itemInfo: ItemInfo,
        blockInfo: BlockInfo,
        payloads: Any?
    ) {
        (block as DateVO)
            .apply {
                super.bind(block, itemInfo, blockInfo, payloads)
                binding.dateTv.text = date
                // Searches from the top of the view hierarchy; if noTypeContainerLl is not found,
                // the divider step is skipped.
                binding.root.rootView.findViewById<ViewGroup>(R.id.noTypeContainerLl)
                    ?.let { container ->
                        val layout = container as LinearLayout
                        DividerBinding(layout, layout, 1)
                    }
                    ?.divider?.apply {
                        val offset = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                            topMargin = blockOffset
                            bottomMargin = blockOffset
                        }
                        // Reassigning layoutParams applies the changed margins to the view.
                        layoutParams = offset
                    }
            }
    }
}

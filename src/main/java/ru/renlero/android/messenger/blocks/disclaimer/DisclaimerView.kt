/*
 * Renders a DisclaimerVO into its bound layout by tinting the root, filling title, description and
 * icon, and rebuilding one text view per button. Because the holder is rebound, button views
 * created by the last bind are removed through the Flow's referenced ids before new ones are added
 * and registered.
 */
package ru.renlero.android.messenger.blocks.disclaimer

import android.content.res.ColorStateList
import android.view.View
import androidx.core.view.ViewCompat
import app.chat2.Block
import app.chat2.BlockInfo
import app.chat2.ItemInfo
import com.google.android.gms.internal.mlkit_common.AppHelpers
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import core.References
import databinding.MBlockDisclaimerBinding
import io.sentry.ViewTextHelpers
import ru.renlero.android.messenger.framework.presentation.common.view.recycler.BlockView
import ru.renlero.app.android.atoms.v3.holders.buttons.bindBorderlessButton
import ru.renlero.app.android.atoms.v3.holders.texts.bindOrHide
import app.ui.text.ContextTextView

public class DisclaimerView(
    binding: MBlockDisclaimerBinding,
    private val references: References,
) : BlockView(binding) {
    override fun bind(block: Block, itemInfo: ItemInfo, blockInfo: BlockInfo, payload: Any?) {
        // Throws ClassCastException if any other block type reaches this view.
        val vo = block as DisclaimerVO
        super.bind(vo, itemInfo, blockInfo, payload)
        val binding = this.binding as MBlockDisclaimerBinding

        // The color int is applied as a tint over the root's existing background, not as a
        // replacement.
        ViewCompat.setBackgroundTintList(binding.root, ColorStateList.valueOf(vo.backgroundColor))
        binding.titleTv.bindOrHide(vo.title)
        binding.descriptionTv.bindOrHide(vo.description)
        AppUtils.z1(binding.disclaimerIconIv, vo.icon, null)

        ViewTextHelpers.setShown(binding.disclaimerButtonsFlow, vo.buttons.isNotEmpty())
        val rootLayout = binding.root
        val buttonsFlow = binding.disclaimerButtonsFlow
        // Remove the button views added by a previous bind
        buttonsFlow.referencedIds.forEach { referencedId ->
            rootLayout.findViewById<View?>(referencedId)?.let { rootLayout.removeView(it) }
        }
        // Cleared before the loop so the appends below start from an empty array.
        buttonsFlow.referencedIds = intArrayOf()
        vo.buttons.forEach { button ->
            val buttonViewId = View.generateViewId()
            ContextTextView(rootLayout.context).apply {
                id = buttonViewId
                bindBorderlessButton(button) { action ->
                    references.controller.dispatch(AppHelpers.V0(action, null))
                }
                rootLayout.addView(this)
            }

            // Each += builds a new array and calls the setter, so with two buttons the Flow ends
            // up holding both generated ids, which the next bind removes.
            buttonsFlow.referencedIds += buttonViewId
        }
    }
}

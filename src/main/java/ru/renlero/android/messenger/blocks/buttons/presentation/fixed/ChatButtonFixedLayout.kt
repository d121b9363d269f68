/*
 * Provides the custom view for a fixed chat button. On construction it inflates the fixed-button
 * layout and collects three required child containers into a binding, throwing if any is absent.
 * Colors and the counter drawable are then resolved once, and the view holder reuses them for
 * every bind. `updateButtons` passes the inherited `buttonEnabled` flag to the root container's
 * children. `setTextArray` hands text fragments to `populateButtons` on the title container.
 */
package ru.renlero.android.messenger.blocks.buttons.presentation.fixed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import bindings.ChatButtonFixedLayoutBinding
import bindingutils.ViewBindingUtils
import telrotro.ButtonsLinearLayout
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import ru.renlero.android.messenger.blocks.buttons.ButtonTextVO
import ru.renlero.seller_app.R

class ChatButtonFixedLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ButtonsLinearLayout(context, attrs, 0) {

    // Inflates the fixed button layout and binds its required child views
    val binding: ChatButtonFixedLayoutBinding = run {
        // The layout is inflated without attaching and then added explicitly, so the inflated root
        // becomes a child of this layout.
        val view = LayoutInflater.from(context).inflate(R.layout.m_layout_fixed_button, this, false)
        addView(view)
        // `missingId` is advanced before each lookup, so the exception names the first required ID
        // that was not found. For example, if `fixedImagesLl` is absent, the message reports
        // `fixedImagesLl`.
        var missingId = R.id.bubbleFixedContainerLL
        val bubbleFixedContainerLL =
            ViewBindingUtils.findChildViewById(view, R.id.bubbleFixedContainerLL) as LinearLayout?
        if (bubbleFixedContainerLL != null) {
            missingId = R.id.fixedImagesLl
            val fixedImagesLl = ViewBindingUtils.findChildViewById(view, R.id.fixedImagesLl) as LinearLayout?
            if (fixedImagesLl != null) {
                missingId = R.id.fixedTitleLL
                val fixedTitleLL = ViewBindingUtils.findChildViewById(view, R.id.fixedTitleLL) as LinearLayout?
                if (fixedTitleLL != null) {
                    val rootLayout = view as LinearLayout
                    return@run ChatButtonFixedLayoutBinding(
                        rootLayout,
                        bubbleFixedContainerLL,
                        fixedImagesLl,
                        fixedTitleLL,
                        rootLayout,
                        0
                    )
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * These initializers run after `binding`, because Kotlin runs initializers in declaration
     * order. The view holder reads these values when it builds image cards and the counter badge.
     */
    val cardColor = AppUtils.color(R.color.oz_white_1, context)
    val overlayColor = AppUtils.color(R.color.oz_semantic_parandja, context)
    val secondaryTextColor = AppUtils.color(R.color.oz_semantic_text_secondary, context)
    val counterBackground = ContextCompat.getDrawable(context, R.drawable.m_order_counter_bg)

    companion object {
        @JvmField
        val MIN_WIDTH = AppUtils.dpToPx(150)
    }

    /**
     * The init block runs after `binding` has been assigned, so the bubble container already
     * exists when it is styled here.
     */
    init {
        binding.bubbleFixedContainerLL.styleButton(isFixedButton = true)
        binding.bubbleFixedContainerLL.minimumWidth = MIN_WIDTH
    }

    fun setButtonClickListener(onButtonClick: () -> Unit) {
        binding.bubbleFixedContainerLL.setOnClickListener { onButtonClick() }
    }

    /**
     * Walks only the direct children of the root container and sets both enabled and clickable
     * from `buttonEnabled`.
     */
    override fun updateButtons() {
        val rootOrderContainerLL = binding.rootOrderContainerLL as LinearLayout
        for (index in 0 until rootOrderContainerLL.childCount) {
            val child = rootOrderContainerLL.getChildAt(index)
            child.isEnabled = buttonEnabled
            child.isClickable = buttonEnabled
        }
    }

    override fun setTextArray(textList: List<ButtonTextVO>) =
        populateButtons(binding.fixedTitleLL as LinearLayout, textList)
}

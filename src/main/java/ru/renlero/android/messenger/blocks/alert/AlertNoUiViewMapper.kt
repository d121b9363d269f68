/*
 * Turns an alert payload into views inside a push container and removes them again. parser reads
 * the JSON into AlertDTO, and stateMapper hands over a lazily built AlertStateMapper that turns it
 * into AlertVO. createView inflates the layout without attaching it, and attachView and removeView
 * add and drop its root in the container's baseLayout. bindView fills text, colour, icon and
 * buttons and starts an optional expiry countdown. ttlJob is shared across binds, and each bind
 * cancels the previous countdown.
 */
package ru.renlero.android.messenger.blocks.alert

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.serialization.JsonParser
import android.view.LayoutInflater
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import app.ui.text.ContextTextView
import jj.AlertBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.renlero.app.android.atoms.v3.holders.buttons.bindBorderlessButton
import ru.renlero.seller_app.R
import blocks.binding.BlockReferences
import app.uikit.util.Dimens
import wg.PushViewMapperBase

class AlertNoUiViewMapper(
    private val context: Context,
    jsonParser: JsonParser,
) : PushViewMapperBase<AlertBinding, AlertVO>() {

    /**
     * Countdown from the latest bindView, or null; rebinding cancels it first, so at most one
     * expiry from this mapper is pending.
     */
    private var ttlJob: Job? = null

    /**
     * Gives the base class the shared AlertStateMapper instance, created on the first call.
     */
    override fun stateMapper(): (Any, Any) -> Any = mapper.value

    /**
     * The JsonParser is captured only by this lambda and is not kept as a field.
     */
    override val parser: (String) -> AlertDTO = { json ->
        jsonParser.parse(json, AlertDTO::class.java)
    }

    private val mapper: Lazy<AlertStateMapper> = lazy {
        AlertStateMapper(context = context)
    }

    override fun attachView(
        rootView: ConstraintLayout,
        binding: AlertBinding,
        references: BlockReferences,
        block: AlertVO,
    ) {
        // Index 0 places the alert before any children already present in baseLayout.
        rootView.baseLayout.addView(binding.root, 0)
    }

    override fun bindView(
        rootView: ConstraintLayout,
        binding: AlertBinding,
        references: BlockReferences,
        block: AlertVO,
    ) {
        binding.alertTextTv.text = block.bodyText
        binding.alertTextTv.setTextColor(block.bodyTextColor)
        AppUtils.z1(binding.alertIconIv, block.icon, R.color.oz_accent_alert)

        // Cancels before any new start, so a rebind with a null or different ttl never fires the
        // old expiry.
        ttlJob?.cancel()
        if (block.ttl != null) {
            // Taken before launch so the coroutine reports to this bind's dispatcher.
            val eventDispatcher = references.eventDispatcher
            // With no lifecycle owner no job starts and the alert never expires; otherwise the job
            // dies with that owner's scope.
            ttlJob = findLifecycleOwner(rootView)?.lifecycleScope?.launch {
                // ttl is already in milliseconds, e.g. a payload ttl of 5 waits 5000 ms.
                block.ttl?.let { delay(it) }
                eventDispatcher.onTtlExpired(block.blockId)
            }
        }

        with(binding.buttonsContainer) {
            // Clears the previous bind's buttons so rebinding does not duplicate them.
            removeAllViews()

            val hasButtons = block.buttons.isNotEmpty()
            // isVisible false sets GONE, so an alert without buttons leaves no empty row.
            isVisible = hasButtons

            block.buttons.forEachIndexed { index, button ->
                val textView = ContextTextView(binding.root.context)
                with(textView) {
                    bindBorderlessButton(button) {
                        references.eventDispatcher.onButtonClick(button, context)
                    }
                }

                addView(
                    textView,
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                    ),
                )

                // Selectable ripple background
                val outValue = TypedValue()
                // Passing true resolves references down to a final resource id, which gives each
                // button the theme's press feedback.
                textView.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
                textView.setBackgroundResource(outValue.resourceId)

                // Only buttons after the first get a 16dp start gap, e.g. three buttons get 0,
                // 16dp and 16dp.
                if (index != 0) {
                    // The cast holds because addView above gave LinearLayout.LayoutParams, a
                    // MarginLayoutParams subclass.
                    with(textView.layoutParams as ViewGroup.MarginLayoutParams) {
                        marginStart = Dimens.SIZE_16DP
                        // Assigning the params back makes the view lay out again with the new
                        // margin.
                        textView.layoutParams = this
                    }
                }
            }
        }
    }

    override fun createView(rootView: ConstraintLayout): AlertBinding {
        // The parent is passed so the XML layout params resolve, but false defers attachment to
        // attachView.
        return AlertBinding.bind(
            LayoutInflater.from(rootView.context).inflate(R.layout.m_block_alert, rootView.baseLayout, false),
        )
    }

    override fun removeView(
        rootView: ViewGroup,
        binding: AlertBinding,
        references: BlockReferences,
    ) {
        rootView.baseLayout.removeView(binding.root)
    }
}

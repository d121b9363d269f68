/*
 * Provides a compact counter widget with a count label and minus and plus buttons, all inflated
 * into the view itself. The widget is driven entirely by assigning `viewState`, which pushes
 * button visibility, enabled flags, text color and the count into the bound views. It updates the
 * views only when the new state differs from the stored one.
 */
package ru.renlero.seller_app.common.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.android.gms.internal.ads.BindingResources
import databinding.StepperViewBinding
import ru.renlero.seller_app.R

class StepperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding: StepperViewBinding = run {
        // Inflating with this as the parent attaches the layout directly under this view, so the
        // lookups below search this view's own hierarchy.
        LayoutInflater.from(context).inflate(R.layout.stepper_view, this)
        // Id of the first required child view that could not be found
        var missingId = R.id.countText
        val countText: TextView? = f.b_2.j(this, R.id.countText)
        if (countText != null) {
            missingId = R.id.minusButton
            val minusButton: ImageButton? = f.b_2.j(this, R.id.minusButton)
            if (minusButton != null) {
                missingId = R.id.plusButton
                val plusButton: ImageButton? = f.b_2.j(this, R.id.plusButton)
                if (plusButton != null) {
                    return@run StepperViewBinding(this, countText, minusButton, plusButton)
                }
            }
        }
        // For example, if `plusButton` is absent, `missingId` is `R.id.plusButton` and that
        // resource name appears in the exception message.
        val resourceName = resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The default state is never pushed to the views, so they keep their layout defaults until a
     * state that differs from `StepperViewState()` is assigned.
     */
    var viewState: StepperViewState = StepperViewState()
        set(newViewState) {
            // Equality comes from `StepperViewState.equals`; an equal state skips every view
            // update.
            if (newViewState != field) {
                binding.minusButton.isVisible = newViewState.buttonsVisible
                binding.minusButton.isEnabled = newViewState.minusEnabled
                binding.plusButton.isEnabled = newViewState.plusEnabled
                binding.plusButton.isVisible = newViewState.buttonsVisible

                // A highlighted state selects the `itemTextColor` theme attribute for the count;
                // otherwise the count uses `colorOnSurface`.
                val colorAttribute = if (newViewState.highlighted) {
                    R.attr.itemTextColor
                } else {
                    R.attr.colorOnSurface
                }

                binding.countText.setTextColor(BindingResources.themeColor(binding, colorAttribute, null, false, 6))
                binding.countText.text = newViewState.count.toString()
            }
            // The value is stored even when it is equal and nothing was redrawn.
            field = newViewState
        }
}

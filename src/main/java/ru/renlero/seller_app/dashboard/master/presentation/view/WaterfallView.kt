/*
 * Draws a waterfall chart of warehouse order counts in four stages (awaiting packaging,
 * delivering, delivered and canceled), plus a total row. The constructor inflates the layout,
 * checks every required child and keeps the ones that bind later changes in a binding. bind writes
 * each stage's label and sizes three segments per stage row by layout weight. Every stage row has
 * the same weight sum, so each stage's bar starts where the earlier stages' bars end.
 */
package ru.renlero.seller_app.dashboard.master.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ViewHelpers
import androidx.constraintlayout.widget.ConstraintLayout
import binding.WaterfallBinding
import model.WarehouseCounts
import ru.renlero.seller_app.R

/**
 * Uses the two-argument form that XML inflation calls, and passes 0 as the default style
 * attribute.
 */
class WaterfallView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {
    /**
     * Assigned once in init, after inflation. It holds the text views and the pre, step, post and
     * total segment views that bind rewrites.
     */
    val binding: WaterfallBinding

    init {
        // Inflating with this as root attaches the layout's children directly to this view, which
        // is where the lookups below search.
        LayoutInflater.from(context).inflate(R.layout.waterfall_view, this)

        // Finds a child of the inflated layout or fails with the missing view's resource name
        fun requireView(id: Int): View =
            ViewHelpers.findViewById(this, id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        // Views that bind never touches are still looked up and cast. A missing view or one of the
        // wrong type therefore fails at construction rather than later.
        requireView(R.id.awaitingPackagingCaption) as TextView
        requireView(R.id.awaitingPackagingContainer) as LinearLayout
        val awaitingPackagingPostStepView = requireView(R.id.awaitingPackagingPostStepView)
        val awaitingPackagingPreStepView = requireView(R.id.awaitingPackagingPreStepView)
        val awaitingPackagingStepView = requireView(R.id.awaitingPackagingStepView)
        val awaitingPackagingText = requireView(R.id.awaitingPackagingText) as TextView
        val awaitingPackagingTotalStepView = requireView(R.id.awaitingPackagingTotalStepView)
        requireView(R.id.canceledCaption) as TextView
        requireView(R.id.canceledContainer) as LinearLayout
        val canceledPostStepView = requireView(R.id.canceledPostStepView)
        val canceledPreStepView = requireView(R.id.canceledPreStepView)
        val canceledStepView = requireView(R.id.canceledStepView)
        val canceledText = requireView(R.id.canceledText) as TextView
        val canceledTotalStepView = requireView(R.id.canceledTotalStepView)
        requireView(R.id.deliveredCaption) as TextView
        requireView(R.id.deliveredContainer) as LinearLayout
        val deliveredPostStepView = requireView(R.id.deliveredPostStepView)
        val deliveredPreStepView = requireView(R.id.deliveredPreStepView)
        val deliveredStepView = requireView(R.id.deliveredStepView)
        val deliveredText = requireView(R.id.deliveredText) as TextView
        val deliveredTotalStepView = requireView(R.id.deliveredTotalStepView)
        requireView(R.id.deliveringCaption) as TextView
        requireView(R.id.deliveringContainer) as LinearLayout
        val deliveringPostStepView = requireView(R.id.deliveringPostStepView)
        val deliveringPreStepView = requireView(R.id.deliveringPreStepView)
        val deliveringStepView = requireView(R.id.deliveringStepView)
        val deliveringText = requireView(R.id.deliveringText) as TextView
        val deliveringTotalStepView = requireView(R.id.deliveringTotalStepView)
        requireView(R.id.titleText) as TextView
        requireView(R.id.totalCaption) as TextView
        requireView(R.id.totalContainer) as LinearLayout
        val totalText = requireView(R.id.totalText) as TextView

        binding = WaterfallBinding(
            this,
            awaitingPackagingPostStepView,
            awaitingPackagingPreStepView,
            awaitingPackagingStepView,
            awaitingPackagingText,
            awaitingPackagingTotalStepView,
            canceledPostStepView,
            canceledPreStepView,
            canceledStepView,
            canceledText,
            canceledTotalStepView,
            deliveredPostStepView,
            deliveredPreStepView,
            deliveredStepView,
            deliveredText,
            deliveredTotalStepView,
            deliveringPostStepView,
            deliveringPreStepView,
            deliveringStepView,
            deliveringText,
            deliveringTotalStepView,
            totalText,
        )
    }

    /**
     * Each stage row is split into a pre segment weighted by all earlier stages, the stage's own
     * segment, and a post segment weighted by all later stages. With weights 2, 3, 4 and 1, the
     * delivered row gets pre 5, step 4 and post 1 out of 10, so its bar fills the seventh to ninth
     * tenths.
     */
    fun bind(counts: WarehouseCounts) = with (binding) {
        awaitingPackagingText.text = counts.awaitingText
        // A zero weight on a zero-width view collapses the segment, so the first stage's bar
        // starts at the left edge.
        setWeight(awaitingPackagingPreStepView, 0)
        setWeight(awaitingPackagingStepView, counts.awaitingWeight)
        setWeight(awaitingPackagingPostStepView, counts.deliveringWeight + counts.deliveredWeight + counts.canceledWeight)

        deliveringText.text = counts.deliveringText
        setWeight(deliveringPreStepView, counts.awaitingWeight)
        setWeight(deliveringStepView, counts.deliveringWeight)
        setWeight(deliveringPostStepView, counts.deliveredWeight + counts.canceledWeight)

        deliveredText.text = counts.deliveredText
        setWeight(deliveredPreStepView, counts.awaitingWeight + counts.deliveringWeight)
        setWeight(deliveredStepView, counts.deliveredWeight)
        setWeight(deliveredPostStepView, counts.canceledWeight)

        canceledText.text = counts.canceledText
        setWeight(canceledPreStepView, counts.awaitingWeight + counts.deliveringWeight + counts.deliveredWeight)
        setWeight(canceledStepView, counts.canceledWeight)
        // The last stage has nothing after it, so its bar ends at the right edge.
        setWeight(canceledPostStepView, 0)

        totalText.text = counts.totalText
        // The total row places all four stage segments side by side across the full width, in the
        // same proportions.
        setWeight(awaitingPackagingTotalStepView, counts.awaitingWeight)
        setWeight(deliveringTotalStepView, counts.deliveringWeight)
        setWeight(deliveredTotalStepView, counts.deliveredWeight)
        setWeight(canceledTotalStepView, counts.canceledWeight)

        Unit
    }

    companion object{
        @JvmStatic
        fun setWeight(view: View, weight: Int){
            // Width 0 makes the width come entirely from the weight. The new params replace the
            // view's existing ones, and the weight only takes effect inside a LinearLayout parent.
            view.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, weight.toFloat())
        }
    }
}

/*
 * Draws a waterfall chart of four stages: awaiting packaging, delivering, delivered and canceled.
 * Each stage row is split into a leading spacer, the stage's own bar and a trailing spacer, and a
 * total row shows all four bars side by side. The constructor inflates the layout and gathers its
 * views into a binding, and bindState then sets layout weights from a WaterfallState. Each bar
 * starts where the previous stage's bar ended, and the rows line up because every row's weights
 * add up to the same sum of the four stage weights.
 */
package ru.renlero.seller_app.dashboards.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.WaterfallBinding
import model.WaterfallState
import ru.renlero.seller_app.R
import views.ViewFinder

class WaterfallView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Assigned once in init, after inflation, so every view it holds is a child of this layout.
     */
    val binding: WaterfallBinding

    init {
        // Passing this as the root attaches the inflated children directly to this view, which is
        // where ViewFinder searches next.
        LayoutInflater.from(context).inflate(R.layout.waterfall_view, this)

        // Views are looked up in layout order; the first missing one is reported by its resource name.
        fun requireView(id: Int): View =
            ViewFinder.findChildViewById(this, id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        // Arguments are positional and must follow WaterfallBinding's constructor order; each cast
        // throws ClassCastException if the layout gives that id a different view type.
        binding = WaterfallBinding(
            this,
            requireView(R.id.awaitingPackagingCaption) as TextView,
            requireView(R.id.awaitingPackagingContainer) as LinearLayout,
            requireView(R.id.awaitingPackagingPostStepView),
            requireView(R.id.awaitingPackagingPreStepView),
            requireView(R.id.awaitingPackagingStepView),
            requireView(R.id.awaitingPackagingText) as TextView,
            requireView(R.id.awaitingPackagingTotalStepView),
            requireView(R.id.canceledCaption) as TextView,
            requireView(R.id.canceledContainer) as LinearLayout,
            requireView(R.id.canceledPostStepView),
            requireView(R.id.canceledPreStepView),
            requireView(R.id.canceledStepView),
            requireView(R.id.canceledText) as TextView,
            requireView(R.id.canceledTotalStepView),
            requireView(R.id.deliveredCaption) as TextView,
            requireView(R.id.deliveredContainer) as LinearLayout,
            requireView(R.id.deliveredPostStepView),
            requireView(R.id.deliveredPreStepView),
            requireView(R.id.deliveredStepView),
            requireView(R.id.deliveredText) as TextView,
            requireView(R.id.deliveredTotalStepView),
            requireView(R.id.deliveringCaption) as TextView,
            requireView(R.id.deliveringContainer) as LinearLayout,
            requireView(R.id.deliveringPostStepView),
            requireView(R.id.deliveringPreStepView),
            requireView(R.id.deliveringStepView),
            requireView(R.id.deliveringText) as TextView,
            requireView(R.id.deliveringTotalStepView),
            requireView(R.id.titleText) as TextView,
            requireView(R.id.totalCaption) as TextView,
            requireView(R.id.totalContainer) as LinearLayout,
            requireView(R.id.totalText) as TextView,
        )
    }

    fun bindState(state: WaterfallState) {
        // The first stage starts at the left edge, so its leading spacer takes no width.
        binding.awaitingPackagingPreStepView.setStepWeight(0)
        binding.awaitingPackagingStepView.setStepWeight(state.awaitingPackagingWeight)
        // With weights 5, 3, 10 and 2, the rows get (0,5,15), (5,3,12), (8,10,2) and (18,2,0), and
        // each row adds up to 20.
        binding.awaitingPackagingPostStepView
            .setStepWeight(state.deliveringWeight + state.deliveredWeight + state.canceledWeight)
        binding.awaitingPackagingText.text = state.awaitingPackagingText

        binding.deliveringPreStepView.setStepWeight(state.awaitingPackagingWeight)
        binding.deliveringStepView.setStepWeight(state.deliveringWeight)
        binding.deliveringPostStepView.setStepWeight(state.deliveredWeight + state.canceledWeight)
        binding.deliveringText.text = state.deliveringText

        binding.deliveredPreStepView
            .setStepWeight(state.awaitingPackagingWeight + state.deliveringWeight)
        binding.deliveredStepView.setStepWeight(state.deliveredWeight)
        binding.deliveredPostStepView.setStepWeight(state.canceledWeight)
        binding.deliveredText.text = state.deliveredText

        binding.canceledPreStepView.setStepWeight(
            state.awaitingPackagingWeight + state.deliveringWeight + state.deliveredWeight
        )
        binding.canceledStepView.setStepWeight(state.canceledWeight)
        // The last stage ends at the right edge, so its trailing spacer takes no width.
        binding.canceledPostStepView.setStepWeight(0)
        binding.canceledText.text = state.canceledText

        // The total row uses the same weights with no spacers, so its segments sit under the bars
        // of the rows above.
        binding.awaitingPackagingTotalStepView.setStepWeight(state.awaitingPackagingWeight)
        binding.deliveringTotalStepView.setStepWeight(state.deliveringWeight)
        binding.deliveredTotalStepView.setStepWeight(state.deliveredWeight)
        binding.canceledTotalStepView.setStepWeight(state.canceledWeight)
        binding.totalText.text = state.totalText
    }

    /**
     * A zero width with a weight makes the parent LinearLayout share the row width in proportion
     * to the weights, and a weight of 0 leaves the view with no width; the new params replace any
     * set in XML.
     */
    fun View.setStepWeight(weight: Int) {
        layoutParams = LinearLayout.LayoutParams(
            0,
            LayoutParams.MATCH_PARENT,
            weight.toFloat()
        )
    }
}

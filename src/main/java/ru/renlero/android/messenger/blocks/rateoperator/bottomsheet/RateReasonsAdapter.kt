/*
 * Shows rating reasons as tag views and records the picked ones in the caller-owned
 * selectedReasons list, which a tap changes in place. Each bind sets the tag's text and its
 * selected look from membership in that list, so recycled views show the current choice.
 */
package ru.renlero.android.messenger.blocks.rateoperator.bottomsheet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import databinding.ItemRateOperatorReasonsBinding
import io.sentry.ViewTextHelpers
import ru.renlero.android.messenger.blocks.rateoperator.RateVO
import ru.renlero.android.messenger.framework.presentation.common.view.recycler.BaseViewHolder
import ru.renlero.android.uikit.view.atoms.tags.TagAtomView
import ru.renlero.seller_app.R

class RateReasonsAdapter(val selectedReasons: ArrayList<RateVO.ReasonVO>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list triggers no refresh from this class.
     */
    var reasons: List<RateVO.ReasonVO> = emptyList()

    override fun getItemCount(): Int = reasons.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ReasonViewHolder.
        val viewHolder = holder as ReasonViewHolder

        reasons[position].run {
            with(viewHolder.binding.tagAtomView) {
                setText(name)
                setCount(null)
                // Hides the tag's image and enables the tag, so only the reason name shows and
                // taps are accepted.
                ViewTextHelpers.setGone(tagImage)
                isEnabled = true
                // contains uses equals, so an equal reason object counts as picked even if it is a
                // different instance.
                isSelected = selectedReasons.contains(reasons[position])
                // A new listener per bind ties a recycled view to the item at its current
                // position.
                // A tap picks the reason, another drops it, as the tag shows.
                val reason = reasons[position]
                setOnClickListener {
                    if (isSelected) selectedReasons.remove(reason) else selectedReasons.add(reason)
                    isSelected = !isSelected
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // With attachToRoot false, inflate returns the layout's root, which must be a TagAtomView
        // or the cast throws.
        val view = (LayoutInflater
            .from(parent.context)
            .inflate(R.layout.m_item_rate_operator_reasons, parent, false)
            ?: throw NullPointerException("rootView")) as TagAtomView
        // The one tag view serves as both the binding's root and its tagAtomView.
        val itemViewBinding = ItemRateOperatorReasonsBinding(view, view)
        return ReasonViewHolder(itemViewBinding)
    }

    inner class ReasonViewHolder(
        val binding: ItemRateOperatorReasonsBinding
    ) : BaseViewHolder<RateVO.ReasonVO>(binding)

    companion object {
        const val ITEM_TYPE = 0
    }
}

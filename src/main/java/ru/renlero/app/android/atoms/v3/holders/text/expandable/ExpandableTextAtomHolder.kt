/*
 * Binds an ExpandableTextDTO onto an ExpandableTextView. Horizontal padding comes from the item's
 * dimension resources. Text appearance, vertical padding and the look of the "more" label come
 * from a style picked by the item's preset and read through ExpandableTextAttrs. Item colors
 * override only when they resolve, and missing fields fall back to defaults.
 */
package ru.renlero.app.android.atoms.v3.holders.text.expandable

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import ru.renlero.app.android.atoms.data.text.TextPreset
import ru.renlero.app.android.atoms.data.text.expandable.ExpandableTextDTO
import ru.renlero.app.android.atoms.utils.SpanComparableString
import ru.renlero.app.android.atoms.v3.AtomV3
import ru.renlero.seller_app.R
import app.ui.typography.TextAppearanceUtils
import widget.ExpandableTextView

class ExpandableTextAtomHolder(view: View) : AtomV3<ExpandableTextDTO>(view) {

    override fun bind(item: ExpandableTextDTO) {
        super.bind(item)

        with(view as ExpandableTextView) {
            // With keepSpans false the text becomes a plain String and loses any spans; with true
            // the original value is set unchanged.
            val textToSet = when (item.keepSpans) {
                false -> item.text.toString()
                true -> item.text
            }
            text = textToSet

            val context: Context = context

            // A null padding falls back to dimen_0; getDimension returns pixels and toInt
            // truncates, so 12.7px becomes 12.
            val paddingLeft: Int = resources.getDimension(
                item.paddingLeft?.dimenRes() ?: R.dimen.dimen_0
            ).toInt()

            val paddingRight: Int = resources.getDimension(
                item.paddingRight?.dimenRes() ?: R.dimen.dimen_0
            ).toInt()

            // Any preset not matched here uses the Paragraph style.
            val preset: Int = when (item.preset) {
                TextPreset.PARAGRAPH -> R.style.ExpandableTextAtom_Paragraph
                TextPreset.PARAGRAPH_COMPACT -> R.style.ExpandableTextAtom_ParagraphCompact
                TextPreset.UI_H1 -> R.style.ExpandableTextAtom_UIH1
                TextPreset.UI_H2 -> R.style.ExpandableTextAtom_UIH2
                TextPreset.UI_H2_COMPACT -> R.style.ExpandableTextAtom_UIH2_Compact
                TextPreset.H1 -> R.style.ExpandableTextAtom_H1
                TextPreset.H2 -> R.style.ExpandableTextAtom_H2
                TextPreset.H3 -> R.style.ExpandableTextAtom_H3
                TextPreset.H4 -> R.style.ExpandableTextAtom_H4
                else -> R.style.ExpandableTextAtom_Paragraph
            }

            // When kitColorRes yields null the color stays null and its setter below is skipped,
            // so whatever color the appearance gave remains.
            val textColor: Int? = AppUtils.kitColorRes(item.textColor)?.run { ContextCompat.getColor(context, this.toInt()) }
            val moreTextColor: Int? = AppUtils.kitColorRes(item.moreTextColor)?.run { ContextCompat.getColor(context, this.toInt()) }
            val expanded: Boolean? = item.isExpanded

            var textAppearance = 0
            var paddingTop = 0f
            var paddingBottom = 0f
            var backingHeight = 0
            var textStyle = 0
            var textPaddingBottom = 0

            // Each value is looked up at its attribute's position, and an attribute missing from
            // the style reads as 0; recycle releases the TypedArray, so it has to come after all
            // the reads.
            context.obtainStyledAttributes(preset, ExpandableTextAttrs.textAttrs).run {
                textAppearance =
                    getResourceId(indexOf(android.R.attr.textAppearance), 0)
                paddingTop = getDimension(indexOf(android.R.attr.paddingTop), 0f)
                paddingBottom = getDimension(indexOf(android.R.attr.paddingBottom), 0f)
                textPaddingBottom =
                    getDimension(indexOf(R.attr.morePaddingBottom), 0f).toInt()
                backingHeight = getDimension(indexOf(R.attr.moreBackingHeight), 0f).toInt()
                textStyle = getResourceId(indexOf(R.attr.moreTextAppearance), 0)
                recycle()
            }

            // Appearance is applied before the color setters below, so item colors take precedence
            // over any color it sets.
            TextAppearanceUtils.applyTextAppearance(this, context, textAppearance)
            setPadding(paddingLeft, paddingTop.toInt(), paddingRight, paddingBottom.toInt())

            textColor?.let { setTextColor(it) }
            moreTextColor?.let { setMoreTextColor(it) }

            // A null moreText falls back to the fixed label given here.
            setMoreText(item.moreText ?: SpanComparableString("ещё"))
            setMoreTextStyle(textStyle)
            setMoreBackingHeight(backingHeight)
            setMoreTextBottomPadding(textPaddingBottom)
            // A null isExpanded starts collapsed, and a null collapsedLines shows one line.
            setExpanded(expanded ?: false)
            setCollapsedLines(item.collapsedLines ?: 1)
        }
    }
}

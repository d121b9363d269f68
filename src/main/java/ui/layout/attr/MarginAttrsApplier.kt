/*
 * Reads margin attributes from the MarginAttrs styleable and writes the resolved margins into the
 * view's MarginLayoutParams. Fields are cleared in onBeforeApply, filled by applyAttribute and
 * consumed by applyToView, so that order is required, and -1 in any field means not set.
 * Precedence is fixed: marginAll overrides everything, then marginVertical and marginHorizontal
 * override single sides, and defaultMarginStart/End fill start and end only if nothing else set
 * them.
 */
package ui.layout.attr

import android.content.res.TypedArray
import android.view.View
import android.view.ViewGroup
import ru.renlero.seller_app.R
import atom.style.StyleApplier

class MarginAttrsApplier<T: View> : StyleApplier<T>() {

    override val styleableIds: IntArray
        get() = R.styleable.MarginAttrs

    private var marginTop = -1
    private var marginBottom = -1
    private var marginStart = -1
    private var marginEnd = -1
    private var defaultMarginEnd = -1
    private var defaultMarginStart = -1
    private var marginAll = -1
    private var marginVertical = -1
    private var marginHorizontal = -1

    /**
     * Needed because applyToView writes resolved values back into these fields; without the reset,
     * values from the previous application would leak into the next one.
     */
    override fun onBeforeApply() {
        marginTop = -1
        marginBottom = -1
        marginStart = -1
        marginEnd = -1
        defaultMarginEnd = -1
        defaultMarginStart = -1
        marginAll = -1
        marginHorizontal = -1
        marginVertical = -1
    }

    override fun applyToView(view: T) {
        when {
            // Example: marginAll=8 and marginTop=4 gives 8 on all four sides, and the
            // side-specific value is discarded.
            marginAll >= 0 -> {
                marginStart = marginAll
                marginTop = marginAll
                marginEnd = marginAll
                marginBottom = marginAll
            }
            else -> {
                // Vertical and horizontal are checked independently, so marginVertical=6 with
                // marginStart=10 yields top=bottom=6 and start=10, while end stays unset.
                if (marginVertical >= 0) {
                    marginTop = marginVertical
                    marginBottom = marginVertical
                }
                if (marginHorizontal >= 0) {
                    marginStart = marginHorizontal
                    marginEnd = marginHorizontal
                }
            }
        }

        // The default counts only when start is still unset after the shorthands:
        // defaultMarginStart=12 alone gives start=12, but marginHorizontal=4 wins over it.
        if (marginStart == -1 && defaultMarginStart >= 0) {
            marginStart = defaultMarginStart
        }
        if (marginEnd == -1 && defaultMarginEnd >= 0) {
            marginEnd = defaultMarginEnd
        }

        // Views whose layout params are not MarginLayoutParams, or are null, are left untouched.
        val layoutParams = ((view.layoutParams as? ViewGroup.MarginLayoutParams) ?: return)

        if (marginStart >= 0 || marginTop >= 0 || marginEnd >= 0 || marginBottom >= 0) {
            // Sides still at -1 keep whatever margin the layout params already had.
            layoutParams.marginStart = marginStart.takeIf { it >= 0 } ?: layoutParams.marginStart
            layoutParams.topMargin = marginTop.takeIf { it >= 0 } ?: layoutParams.topMargin
            layoutParams.marginEnd = marginEnd.takeIf { it >= 0 } ?: layoutParams.marginEnd
            layoutParams.bottomMargin = marginBottom.takeIf { it >= 0 } ?: layoutParams.bottomMargin
        }
    }

    override fun applyAttribute(
        array: TypedArray,
        index: Int
    ) {
        // Indices into R.styleable.MarginAttrs
        when(index) {
            // Each index must match the attribute's position in R.styleable.MarginAttrs.
            0 -> marginAll = array.getDimensionPixelSize(index, -1)
            8 -> marginVertical = array.getDimensionPixelSize(index, -1)
            7 -> marginHorizontal = array.getDimensionPixelSize(index, -1)
            5 -> marginStart = array.getDimensionPixelSize(index, -1)
            1 -> defaultMarginStart = array.getDimensionPixelSize(index, -1)
            2 -> marginTop = array.getDimensionPixelSize(index, -1)
            6 -> marginEnd = array.getDimensionPixelSize(index, -1)
            3 -> defaultMarginEnd = array.getDimensionPixelSize(index, -1)
            4 -> marginBottom = array.getDimensionPixelSize(index, -1)
        }
    }
}

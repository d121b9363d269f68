/*
 * Reads padding attributes from the PaddingAttrs styleable and applies the resolved values with
 * setPaddingRelative. As with margins, onBeforeApply clears the fields, applyAttribute fills them
 * and applyToView consumes them, with -1 meaning not set. paddingAll beats paddingVertical and
 * paddingHorizontal, which beat single sides, and defaultPaddingStart/End fill start and end only
 * when they remain unset.
 */
package ui.layout.attr

import android.content.res.TypedArray
import android.view.View
import ru.renlero.seller_app.R
import atom.style.StyleApplier

class PaddingAttrsApplier<T: View> : StyleApplier<T>() {

    override val styleableIds: IntArray
        get() = R.styleable.PaddingAttrs

    private var paddingTop = -1
    private var paddingBottom = -1
    private var paddingStart = -1
    private var paddingEnd = -1
    private var defaultPaddingEnd = -1
    private var defaultPaddingStart = -1
    private var paddingAll = -1
    private var paddingVertical = -1
    private var paddingHorizontal = -1

    /**
     * Resets every field, including those applyToView overwrote with resolved values, so one
     * application cannot affect the next.
     */
    override fun onBeforeApply() {
        paddingTop = -1
        paddingBottom = -1
        paddingStart = -1
        paddingEnd = -1
        defaultPaddingEnd = -1
        defaultPaddingStart = -1
        paddingAll = -1
        paddingHorizontal = -1
        paddingVertical = -1
    }

    override fun applyToView(view: T) {
        when {
            // Example: paddingAll=16 with paddingBottom=0 yields 16 on every side.
            paddingAll >= 0 -> {
                paddingStart = paddingAll
                paddingTop = paddingAll
                paddingEnd = paddingAll
                paddingBottom = paddingAll
            }
            else -> {
                // Each axis is resolved on its own, so paddingHorizontal=8 alone sets start and
                // end and leaves top and bottom as parsed.
                if (paddingVertical >= 0) {
                    paddingTop = paddingVertical
                    paddingBottom = paddingVertical
                }
                if (paddingHorizontal >= 0) {
                    paddingStart = paddingHorizontal
                    paddingEnd = paddingHorizontal
                }
            }
        }

        // With defaultPaddingStart=10 and no start, all or horizontal value, start becomes 10; any
        // explicit start value wins.
        if (paddingStart == -1 && defaultPaddingStart >= 0) {
            paddingStart = defaultPaddingStart
        }
        if (paddingEnd == -1 && defaultPaddingEnd >= 0) {
            paddingEnd = defaultPaddingEnd
        }

        // Nothing is set when no side resolved to a value, leaving the view's padding exactly as
        // it was.
        if (paddingStart >= 0 || paddingTop >= 0 || paddingEnd >= 0 || paddingBottom >= 0) {
            // Unset sides fall back to the view's current padding, so only the resolved sides
            // change.
            val start = paddingStart.takeIf { it >= 0 } ?: view.paddingStart
            val top = paddingTop.takeIf { it >= 0 } ?: view.paddingTop
            val end = paddingEnd.takeIf { it >= 0 } ?: view.paddingEnd
            val bottom = paddingBottom.takeIf { it >=0 } ?: view.paddingBottom
            // Relative padding makes start and end follow layout direction rather than left and
            // right.
            view.setPaddingRelative(
                start,
                top,
                end,
                bottom
            )
        }
    }

    override fun applyAttribute(
        array: TypedArray,
        index: Int
    ) {
        // Indices into R.styleable.PaddingAttrs
        when(index) {
            // Each index must match the attribute's position in R.styleable.PaddingAttrs.
            0 -> paddingAll = array.getDimensionPixelSize(index, -1)
            8 -> paddingVertical = array.getDimensionPixelSize(index, -1)
            7 -> paddingHorizontal = array.getDimensionPixelSize(index, -1)
            5 -> paddingStart = array.getDimensionPixelSize(index, -1)
            1 -> defaultPaddingStart = array.getDimensionPixelSize(index, -1)
            2 -> paddingTop = array.getDimensionPixelSize(index, -1)
            6 -> paddingEnd = array.getDimensionPixelSize(index, -1)
            3 -> defaultPaddingEnd = array.getDimensionPixelSize(index, -1)
            4 -> paddingBottom = array.getDimensionPixelSize(index, -1)
        }
    }
}

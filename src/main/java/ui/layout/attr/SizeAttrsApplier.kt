/*
 * Reads width, height and minimum sizes from the SizeAttrs styleable and applies only the ones
 * present, with -1 meaning not set. onBeforeApply clears the fields before attributes are read,
 * and applyToView consumes them.
 */
package ui.layout.attr

import android.content.res.TypedArray
import android.view.View
import ru.renlero.seller_app.R
import atom.style.StyleApplier

class SizeAttrsApplier<T: View> : StyleApplier<T>() {

    override val styleableIds: IntArray
        get() = R.styleable.SizeAttrs

    private var height = -1
    private var width = -1
    private var minHeight = -1
    private var minWidth = -1

    override fun onBeforeApply() {
        height = -1
        width = -1
        minHeight = -1
        minWidth = -1
    }

    override fun applyToView(view: T) {
        // Layout params change only when width or height was given, and the other dimension keeps
        // its current value, so height=48 alone leaves width as it was.
        if (height >= 0 || width >= 0) {
            val layoutParams = view.layoutParams
            layoutParams.height = height.takeIf { it >= 0 } ?: layoutParams.height
            layoutParams.width = width.takeIf { it >= 0 } ?: layoutParams.width
        }
        // Minimum sizes are set on the view itself, not on its layout params, and each one is
        // applied independently.
        if (minWidth >= 0) {
            view.minimumWidth = minWidth
        }
        if (minHeight >= 0) {
            view.minimumHeight = minHeight
        }
    }

    override fun applyAttribute(
        array: TypedArray,
        index: Int
    ) {
        // Indices into R.styleable.SizeAttrs
        when(index) {
            // Each index must match the attribute's position in R.styleable.SizeAttrs.
            1 -> height = array.getDimensionPixelSize(index, -1)
            0 -> width = array.getDimensionPixelSize(index, -1)
            3 -> minHeight = array.getDimensionPixelSize(index, -1)
            2 -> minWidth = array.getDimensionPixelSize(index, -1)
        }
    }
}

package app.ui.drawable

import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.view.View
import ru.renlero.seller_app.R
import atom.style.StyleApplier

/**
 * Стиль View, который позволяет при помощи xml стилей устновить background и foreground
 */
class ViewDrawableStyle<T : View> : StyleApplier<T>() {

    /**
     * Applied only when non-null, so a style that leaves this attribute unset keeps the view's
     * current foreground.
     */
    @JvmField
    var foreground: Drawable? = null

    @JvmField
    var background: Drawable? = null

    /**
     * Null drawables are skipped, so applying never clears a drawable the view already has.
     */
    override fun applyToView(view: T) {
        background?.let(view::setBackground)
        foreground?.let(view::setForeground)
    }

    override val styleableIds: IntArray
        get() = R.styleable.ForegroundAttrs

    // index is the position of the attribute in the styleable array
    override fun applyAttribute(array: TypedArray, index: Int) {
        // Index 0 is background and 1 is foreground, matching their order in
        // R.styleable.ForegroundAttrs; other indices are ignored.
        when (index) {
            1 -> {
                foreground = array.getDrawable(index)
            }
            0 -> {
                background = array.getDrawable(index)
            }
        }
    }

    /**
     * Cleared first so drawables from a previous style are not applied again.
     */
    override fun onBeforeApply() {
        foreground = null
        background = null
    }
}

/*
 * Reads two drawables from styled attributes and sets one of them as the image of a
 * SmallIconButtonView.
 */
package app.uikit.button

import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.view.View

import app.serialization.AppHelpers

import atom.style.StyleApplier

import ru.renlero.android.uikit.view.atoms.buttons.icons.SmallIconButtonView

/**
 * Applies the icon drawable attributes to [SmallIconButtonView],
 * falling back to the second drawable when the first one is missing.
 */
class SmallIconButtonStyle : StyleApplier<View>() {
    var primaryDrawable: Drawable? = null
    var fallbackDrawable: Drawable? = null

    override fun applyToView(view: View) {
        // The cast throws ClassCastException if any other View type is passed.
        val btn = view as SmallIconButtonView
        // The elvis branch runs only when primaryDrawable is null, since let returns Unit
        // otherwise; if both are null, the image is left as it was.
        primaryDrawable?.let { btn.setImageDrawable(it) }
            ?: fallbackDrawable?.let { btn.setImageDrawable(it) }
    }

    override val styleableIds: IntArray = AppHelpers.imageAttrs

    override fun applyAttribute(array: TypedArray, index: Int) {
        when (index) {
            0 -> primaryDrawable = array.getDrawable(index)
            1 -> fallbackDrawable = array.getDrawable(index)
        }
    }

    override fun onBeforeApply() {
        primaryDrawable = null
        fallbackDrawable = null
    }
}

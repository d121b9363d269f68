/*
 * Receives a drawable for a PriceView's left icon. It fits the drawable into a square of the given
 * size, stores it and its size on the view, tints it with the view's icon color, requests layout,
 * and then throws.
 */
package ru.renlero.app.android.atoms.v3.holders.price

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import ru.renlero.android.uikit.view.atoms.price.PriceView
import ru.renlero.app.android.atoms.data.price.Price

internal class PriceDrawableCallback(private val view: PriceView, private val size: Int, private val holder: PriceHolder, private val price: Price) : (Drawable?) -> Unit {
    override fun invoke(drawable: Drawable?) {
        with(view) {
            // Bounds run from 0 to size on both axes, so with size 24 the icon draws in a 24 by 24
            // box.
            drawable?.setBounds(0, 0, size, size)
            this.priceIconLeft = drawable
            // A null drawable records a size of 0, matching the cleared icon.
            this.priceIconLeftSize = if (drawable == null) 0 else size
            // With no icon color on the view, setTintList(null) removes any tint.
            drawable?.setTintList(priceIconLeftColor?.let { ColorStateList.valueOf(it.toInt()) })
            // Layout is requested because the icon and its size have changed.
            this.requestLayout()
        }
        // Icon sizes cannot be resolved for any style type.
        when (price.type ?: price.styleType) {
            Price.StyleType.STYLE_TYPE_MEDIUM_LARGE, Price.StyleType.STYLE_TYPE_LARGE -> throw NullPointerException()
            else -> throw NullPointerException()
        }
    }
}

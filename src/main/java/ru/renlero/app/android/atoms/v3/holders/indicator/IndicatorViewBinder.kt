/*
 * Holds the entry points for indicators. bind toggles visibility and hands a present model to an
 * IndicatorHolder. That holder's bind then calls applyStyle, which copies four colors from a style
 * resource onto the view.
 */
package ru.renlero.app.android.atoms.v3.holders.indicator

import android.view.View
import indicatorview.IndicatorView
import ru.renlero.app.android.atoms.data.indicator.Indicator
import ru.renlero.app.android.atoms.utils.bindHolder
import ru.renlero.seller_app.R

object IndicatorViewBinder {

    @JvmStatic
    fun bind(view: IndicatorView, indicator: Indicator?) {
        // A null indicator sets the view to GONE. Otherwise visibility is restored first, because
        // an earlier null call may have hidden the view.
        if(indicator == null) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            view.bindHolder(indicator, IndicatorHolderBindProvider(view), null)
        }
    }

    @JvmStatic
    fun applyStyle(view: IndicatorView, styleId: Int) {
        // The style's values are read through the IndicatorView styleable. An attribute the style
        // does not define reads as 0, which sets that color to fully transparent.
        val array = view.context.obtainStyledAttributes(styleId, R.styleable.IndicatorView)

        // Attribute indices within the IndicatorView styleable.
        view.setBackColor(array.getColor(1, 0))
        view.setBorderColor(array.getColor(5, 0))
        view.setIconColor(array.getColor(7, 0))
        view.setTextColor(array.getColor(0, 0))

        // The TypedArray must be recycled after use and must not be read afterwards.
        array.recycle()
    }
}

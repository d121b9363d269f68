/*
 * Shows PIN entry progress as a row of indicator views inflated from a layout. It tints them from
 * theme attributes: accent for entered digits and surface for the rest, or error or a green color
 * for all at once. The view keeps no count of its own, so callers choose each state.
 */
package ru.renlero.seller_app.auth.presentation.pin.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.children
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.util.ViewUtils

class PinIndicatorView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    init {
        LayoutInflater.from(context).inflate(R.layout.pin_indicator_view, this)
    }

    fun setFilledCount(count: Int) {
        // Out-of-range counts are clamped; with 4 indicators, -1 lights none and 7 lights all
        // four.
        val countCoerced = count.coerceIn(0..childCount)
        // The first countCoerced indicators are highlighted, the rest use the surface color
        for (index in 0 until childCount) {
            val colorAttrRes = if (index <= countCoerced - 1) R.attr.colorAccent else R.attr.colorSurface
            getChildAt(index).backgroundTintList = ViewUtils.colorStateListFromAttr(this, colorAttrRes)
        }
    }

    fun showError() {
        children.forEach {
            it.backgroundTintList = ViewUtils.colorStateListFromAttr(this, R.attr.colorError)
        }
    }

    fun showSuccess() {
        children.forEach {
            it.backgroundTintList = ViewUtils.colorStateListFromRes(this, R.color.greenLight)
        }
    }
}

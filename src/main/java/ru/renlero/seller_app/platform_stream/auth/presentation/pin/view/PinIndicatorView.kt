/*
 * Shows pin-entry progress as the inflated child views of a row, each tinted by its background.
 * Entered positions get the accent colour and the rest get the surface colour, while the error and
 * success states tint every child alike. Each call overwrites the tints set by the previous one.
 */
package ru.renlero.seller_app.platform_stream.auth.presentation.pin.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.forEach
import io.sentry.ViewTextHelpers
import ru.renlero.seller_app.R

/** Виджет для визуализации количества введенных цифр pin-кода. */
class PinIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    init {
        LayoutInflater.from(context).inflate(R.layout.auth_pin_indicator_view, this)
    }

    /**
     * Counts outside 0..childCount are clamped, and children with an index below the clamped count
     * get the accent tint. With six children, 4 tints indices 0–3 accent and 4–5 surface, 9
     * becomes 6 and fills all of them, and -1 becomes 0 and fills none.
     */
    fun setFilledCount(count: Int) {
        val coercedCount = count.coerceIn(0..childCount)
        repeat(childCount) { i ->
            val colorRes =
                if (i <= coercedCount - 1) R.attr.colorAccent else R.attr.colorSurface
            getChildAt(i).backgroundTintList = ViewTextHelpers.themeColorStateList(this, colorRes)
        }
    }

    fun showError() {
        forEach { it.backgroundTintList = ViewTextHelpers.themeColorStateList(this, R.attr.colorError) }
    }

    fun showSuccess() {
        forEach { it.backgroundTintList = context.getColorStateList(R.color.greenLight) }
    }
}

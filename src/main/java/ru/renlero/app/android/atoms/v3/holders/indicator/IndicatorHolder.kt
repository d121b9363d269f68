/*
 * Binds an Indicator model to an IndicatorView in three layers. First come the optional size,
 * content, text and icon. Next, a base color style is read from a style resource through
 * IndicatorViewBinder.applyStyle. Last, custom colors are applied one field at a time, and any
 * that are set override the style's colors.
 */
package ru.renlero.app.android.atoms.v3.holders.indicator

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import indicatorview.IndicatorView
import ru.renlero.app.android.atoms.data.indicator.Indicator
import ru.renlero.app.android.atoms.v3.AtomV3
import ru.renlero.seller_app.R

class IndicatorHolder(view: IndicatorView): AtomV3<Indicator>(view) {

    override fun bind(item: Indicator) {
        super.bind(item)
        val view = view as IndicatorView

        // Null fields are skipped rather than cleared, so the view keeps whatever value it already
        // had for them.
        item.size?.let { view.setSize(it) }
        item.content?.let { view.setContent(it) }
        item.text?.let { view.setText(it) }
        // The icon is set only when iconRes resolves to a non-null resource.
        AppUtils.iconRes(view.context, item.icon)?.let { view.setIcon(it.toInt()) }

        // A null or unlisted style falls back to the same resource as ACCENT.
        val styleId = when (item.style) {
            Indicator.Style.ACCENT -> R.style.Indicator_Accent
            Indicator.Style.NEUTRAL -> R.style.Indicator_Neutral
            Indicator.Style.NEUTRAL_TRANSPARENT -> R.style.Indicator_Neutral_Transparent
            Indicator.Style.LIGHT -> R.style.Indicator_Light
            else -> R.style.Indicator_Accent
        }
        IndicatorViewBinder.applyStyle(view, styleId)

        // This runs after applyStyle so that each non-null custom color replaces the matching
        // style color. Null custom colors leave the style color in place.
        item.customStyle?.let { customStyle ->
            customStyle.backColor?.let { view.setBackColor(it.toInt()) }
            customStyle.borderColor?.let { view.setBorderColor(it.toInt()) }
            customStyle.iconColor?.let { view.setIconColor(it.toInt()) }
            customStyle.textColor?.let { view.setTextColor(it.toInt()) }
        }
    }
}

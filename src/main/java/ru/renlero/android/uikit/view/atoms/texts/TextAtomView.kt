package ru.renlero.android.uikit.view.atoms.texts

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import app.selection.AddonHost
import ru.renlero.android.uikit.common.StyleParser

/**
 * The text atom's view: a text view that takes the atom's style, line limit and colour, each
 * falling back to the kit's default (body text, no limit, primary text colour) when not given.
 */
class TextAtomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs), AddonHost {

    fun setStyleOrDefault(style: StyleParser.TextStyle?) {
        TextViewCompat.setTextAppearance(this, (style ?: StyleParser.TextStyle.BODY_M).styleRes)
    }

    fun setMaxLinesOrDefault(maxLines: Int?) {
        setMaxLines(maxLines ?: Int.MAX_VALUE)
    }

    fun setTextColorOrDefault(color: Int?) {
        setTextColor(color ?: ContextCompat.getColor(context, StyleParser.OzColor.OZ_SEMANTIC_COLOR_TEXT_PRIMARY.colorRes))
    }
}

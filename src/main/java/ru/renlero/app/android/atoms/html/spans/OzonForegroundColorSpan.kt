/*
 * A colour span that resolves its semantic colour name through StyleParser on every draw and every
 * query, so the colour follows the current context. The last colour that resolved is cached and
 * reused when a lookup fails. Before any lookup succeeds, the colour is 0.
 */
package ru.renlero.app.android.atoms.html.spans

import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import ru.renlero.android.uikit.common.StyleParser

class OzonForegroundColorSpan(
    private val semanticColor: String,
) : ForegroundColorSpan(0) {

    private var cachedColor: Int? = null

    override fun updateDrawState(textPaint: TextPaint) {
        val styles = StyleParser
        val styles1 = styles.currentContext()
        val result = styles.resolveColor(styles1, semanticColor)
        val desiredColor = result ?: cachedColor ?: 0

        if (result != null) cachedColor = result
        textPaint.color = desiredColor
    }

    override fun getForegroundColor(): Int {

        val styles = StyleParser
        val styles1 = styles.currentContext()
        val result = styles.resolveColor(styles1, semanticColor)
        val desiredColor = result ?: cachedColor ?: 0

        if (result != null) cachedColor = result
        return desiredColor
    }
}

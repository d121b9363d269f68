package ru.renlero.seller_app.core.ui.utils

import android.text.TextPaint
import android.text.style.URLSpan

/**
 * [NoUnderlineUrlSpan] is an extension of [URLSpan] which sets [TextPaint.isUnderlineText] to false
 * */
class NoUnderlineUrlSpan constructor(url: String) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        // super runs first because URLSpan enables underline there. Clearing it afterwards keeps
        // the link colour.
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}

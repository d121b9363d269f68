/*
 * A URL span drawn with the usual link styling, except that its underline is turned off.
 */
package ru.renlero.seller_app.common.util

import android.text.TextPaint
import android.text.style.URLSpan

/** Custom URLSpan to delete link underlines*/
class RemoveLinksUnderlineSpan(url: String?) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.setUnderlineText(false)
    }
}

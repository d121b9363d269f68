/*
 * A URL span whose click goes first to an optional listener held through a WeakReference. The
 * default URLSpan handling runs when the listener is gone or returns exactly false; any other
 * result, null included, counts as handled. Drawing uses linkColor, falling back to the paint's
 * own link colour, and underlines only when underlined is true.
 */
package ru.renlero.app.android.atoms.html.spans

import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View
import java.lang.ref.WeakReference
import ru.renlero.seller_app.R

class OzonUrlSpan(private var url: String) : URLSpan(url) {

    val clickHolderId = R.id.ozon_url_span_click_holder_id
    var linkColor: Int? = null
    var underlined: Boolean = false
    var clickListener: WeakReference<((String) -> Any?)>? = null

    override fun getURL(): String {
        return url
    }

    override fun onClick(widget: View) {
        val targetClickListener = clickListener?.get()
        // Falls back to the default handling when there is no listener or it declines the click.
        if (targetClickListener == null || targetClickListener.invoke(url) == false) {
            super.onClick(widget)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = linkColor ?: ds.linkColor
        ds.isUnderlineText = underlined
    }

    companion object {
        const val NO_HOLDER_ID: Int = 0
    }
}

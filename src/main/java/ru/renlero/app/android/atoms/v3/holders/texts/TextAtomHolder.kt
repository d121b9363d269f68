/*
 * Renders a TextAtom into a TextAtomView. After the base render, it tints each OzonUrlSpan in the
 * text with the theme accent colour and routes that span's clicks to a Move action, which is
 * dispatched through the holder. The view then gets the text, the parsed style, the max lines and
 * the text colour. A link movement method is set only when the text contains clickable spans.
 */
package ru.renlero.app.android.atoms.v3.holders.texts

import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.text.style.ClickableSpan
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import java.lang.ref.WeakReference
import ru.renlero.android.uikit.common.StyleParser
import ru.renlero.android.uikit.view.atoms.texts.TextAtomView
import ru.renlero.app.android.atoms.action.Action
import ru.renlero.app.android.atoms.data.texts.TextAtom
import ru.renlero.app.android.atoms.html.spans.OzonUrlSpan
import ru.renlero.app.android.atoms.v3.AtomV3
import ru.renlero.seller_app.R

internal class TextAtomHolder(
    view: TextAtomView,
) : AtomV3<TextAtom, TextAtomView>(view) {

    private val movementMethod: MovementMethod = LinkMovementMethod.getInstance()

    override fun render(item: TextAtom) {
        val atom = item
        super.render(atom)

        val badgeColor: Int? = AppUtils.themeColor(R.attr.oz_semantic_accent_primary, context)

        // A click on a link becomes a Move action that carries the URL and the atom's tracking
        // info. The Boolean result reports whether an action listener is attached to receive it.
        val onClickListener: (url: String) -> Boolean = {
            val action = Action.Move(link = it, params = null, trackingInfo = atom.trackingInfo, id = null)
            dispatchAction(action)
            actionListener != null
        }

        with(view) {
            val text = atom.text

            // Colors every link span and routes its clicks through this holder
            text.getSpans(0, text.length, OzonUrlSpan::class.java).forEach { span ->
                if (badgeColor != -1) {
                    span.linkColor = badgeColor
                }
                // The view tag holds a strong reference to the listener, keyed by the span's click
                // id. The span keeps only a WeakReference, so without the tag the lambda could be
                // collected and clicks would be lost.
                setTag(span.clickHolderId, onClickListener)
                span.clickListener = WeakReference(onClickListener)
            }

            setText(text)
            setStyleOrDefault(StyleParser.parseStyle(atom.textStyle))
            setMaxLinesOrDefault(atom.maxLines)
            setTextColorOrDefault(StyleParser.parseColor(context, atom.textColor))

            // Links need LinkMovementMethod to receive taps. Text without clickable spans gets
            // null, which clears any method left from an earlier render of the same view.
            if (text.getSpans(0, text.length, ClickableSpan::class.java).isNotEmpty()) {
                movementMethod
            } else {
                null
            }.also(::setMovementMethod)
        }
    }

    override fun setContentDescription(contentDescription: String) {
        view.contentDescription = contentDescription
    }

}

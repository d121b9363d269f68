/*
 * Image-load callback that sets the drawable it receives, possibly null, as the icon of its
 * IconTextView.
 */
package ru.renlero.app.android.atoms.v3.holders.buttons

import android.graphics.drawable.Drawable
import app.ui.text.IconTextView

internal class WrappedBorderlessButtonIconCallback(private val view: IconTextView) : Function1<Drawable?, Unit> {
    override fun invoke(drawable: Drawable?) {
        view.setIcon(drawable)
    }
}
